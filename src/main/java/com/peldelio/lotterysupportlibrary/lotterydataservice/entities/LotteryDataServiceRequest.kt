/*
 * Asks for numberOfDraws draws, optionally only for the games named in requestedGames.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

data class LotteryDataServiceRequest(
    override val appId: String,
    val numberOfDraws: Int,
    val requestedGames: List<String>?,
) : RestRequest()
