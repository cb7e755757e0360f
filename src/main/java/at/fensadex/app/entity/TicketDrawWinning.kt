/*
 * Immutable result holding a Long winnings amount and whether it is redeemable.
 */
package at.fensadex.app.entity

data class TicketDrawWinning(val isRedeemable : Boolean , val winnings: Long)
