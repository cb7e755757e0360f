/*
 * Callbacks over a Tip subtype: one when a tip is selected, one when it changes on a ticket index,
 * both with a remove flag.
 */
package at.fensadex.app.listener

import com.peldelio.lotterysupportlibrary.common.Tip

interface TipListener<T : Tip> {
    fun onTipSelected(tip: T, remove: Boolean)
    fun onTipChanged(tip: T, remove: Boolean, ticketIndex: Int)
}
