/*
 * Describes one teaser event with its selections. Only the two participants and the description
 * may be null; all other fields are required.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

class TeaserContentItem(
        val eventId: Long,
        val homeParticipant: String?,
        val guestParticipant: String?,
        val description: String?,
        val Selections: List<SelectionItem>,
        val startTime: String,
        val product: String,
        val league: String,
        val imageUrl: String,
        val teaserText: String
)
