/*
 * Text row for pending status; alignment defaults to text start.
 */
package at.fensadex.app.ticketdetails

import android.view.View

class PendingItem(text: String, textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START) : TextItem2(text, textAlignment)
