/*
 * Returns the first matching info message's description, or null when any level or the key is
 * missing.
 */
package app.session2

import com.peldelio.lotterysupportlibrary.platformservice.entities.Messages

object MessageLookup {
  fun findDescription(messages: Messages?, key: String): String? =
    messages?.infoMessages?.messageList?.find { it.key == key }?.description
}
