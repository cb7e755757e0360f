/*
 * Mirrors a library Message as an app type field by field, with only inputName and messageId
 * allowed to be null.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Message

data class GbMessage(val description: String, val inputName: String?, val type: String, val key: String, val messageId: Int?) {

    constructor(message: Message) : this(
        description = message.description,
        inputName = message.inputName,
        type = message.type,
        key = message.key,
        messageId = message.messageId
    )

}
