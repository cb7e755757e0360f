/*
 * Carries an installation token, a signature and its time, and three nullable fields, amount,
 * ticketId and ticketGameGroup; the last takes one of the TicketGameGroups values.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCreatePayOutBarcodeRequest(val installationToken: String,
                                         val amount: Long?,
                                         val ticketId: String?,
                                         val ticketGameGroup: String?,
                                         val signature: String,
                                         val signatureTime: String) : LotteryRequest() {

    object TicketGameGroups {
        const val LOTTERY = "LOTTERY"
        const val BETTING = "BETTING"
    }
}
