/*
 * Holds one selectable outcome with its id, description, integer odd and status.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

class SelectionItem(
        val selectionId: Int,
        val description: String,
        val odd: Int,
        val status: String
)
