/*
 * Attention row showing the my-lottery text with the safe icon; taps do nothing.
 */
package at.fensadex.app.ticketdetails

import at.fensadex.app.R

class MyLotteryAttentionViewModel : AttentionItemViewModel(R.string.ticket_details_attention_my_lottery, R.drawable.safe_small)
