/*
 * Extends the library Ticket with subscription details: every constructor argument except aboInfo
 * is passed unchanged and in the same order to the Ticket constructor, and aboInfo is kept as a
 * read-only property of this subclass.
 */
package at.fensadex.app.api.entity

import com.peldelio.lotterysupportlibrary.platformservice.entities.AbstractSystemBet
import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketBet

class AboTicket(
        /**
         * the abo info for the ticket
         */
        val aboInfo: com.peldelio.lotterysupportlibrary.common.AboInfo,
        type: String,
        drawsCount: Int,
        jokersCount: Int,
        lottoPlus: Boolean?,
        bets: List<TicketBet>?,
        systemBet: AbstractSystemBet?
) : Ticket(
        type,
        drawsCount,
        jokersCount,
        lottoPlus,
        bets,
        systemBet
)
