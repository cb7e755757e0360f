package at.fensadex.app.ticketdetails

import at.fensadex.app.R

/**
 * Fixed text and icon; keeps the no-op onSelected, so selecting it does nothing.
 */
class TicketInfoAttentionViewModel : AttentionItemViewModel(R.string.ticket_details_attention_ticket_info, R.drawable.attention_icon)
