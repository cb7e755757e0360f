/*
 * Text row for payout notes; differs from TextItem2 only by type.
 */
package at.fensadex.app.ticketdetails

class PayoutItem(text: String, textAlignment: Int) : TextItem2(text, textAlignment)
