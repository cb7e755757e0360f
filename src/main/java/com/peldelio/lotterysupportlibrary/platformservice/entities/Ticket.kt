/*
 * Describes a ticket for JSON: a type string taken from TicketTypes, draw and joker counts, a
 * nullable lotto-plus flag, and a nullable bet list and system bet that Jackson writes as "Bets"
 * and "Bet".
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson leaves null properties out of the output, so an unset lottoPlus, bets or systemBet
 * produces no key at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
open class Ticket(val type: String,
                  val drawsCount: Int,
                  val jokersCount: Int,
                  val lottoPlus: Boolean?,
                  @JsonProperty("Bets") var bets: List<TicketBet>? = null,
                  @JsonProperty("Bet") var systemBet: AbstractSystemBet? = null) {

    object TicketTypes {
        const val LOTTO = "LottoTicket"
        const val LOTTO_QUICK = "LottoQuickTicket"
        const val LOTTO_SYSTEM = "LottoSystemTicket"
        const val ANNUITY_LOTTO = "AnnuityLottoTicket"
        const val ANNUITY_LOTTO_QUICK = "AnnuityLottoQuickTicket"
        const val EUROMILLIONEN = "EuromillionTicket"
        const val EUROMILLIONEN_QUICK = "EuromillionQuickTicket"
        const val EUROMILLIONEN_SYSTEM = "EuromillionSystemTicket"
    }
}
