/*
 * Converts info and error messages, supplied in two separate wrappers, into two lists of app
 * messages.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.MessageWraper

data class GbMessages(val infoMessages: List<GbMessage>?, val errorMessages: List<GbMessage>?) {

    /**
     * Each list is null when its own wrapper or that wrapper's message list is null.
     */
    constructor(messageWraper: MessageWraper?, errorMessageWrapper: MessageWraper?) : this(
        infoMessages = messageWraper?.message?.map { GbMessage(it) },
        errorMessages = errorMessageWrapper?.message?.map { GbMessage(it) }
    )

}
