/*
 * Copies the ticket id, winning amount and optional game type description out of a library
 * AustrianBonusResult into an app-side data class.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.AustrianBonusResult

data class GbAustrianBonusResult(val ticketId: String, val winningAmount: Long, val gameTypeDescription: String?) {
    constructor(austrianBonusResult: AustrianBonusResult) : this(
        austrianBonusResult.ticketId,
        austrianBonusResult.winningAmount,
        austrianBonusResult.gameTypeDescription
    )
}
