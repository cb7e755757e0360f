/*
 * All-nullable chat bot settings: an Int enabled flag, a url, and start and end hours.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class ChatBotData(val enabled: Int?,
                       val url: String?,
                       val hoursStart: String?,
                       val hoursEnd: String?)
