/*
 * Declares the e-ticket view; calling playETicket() without an argument passes true.
 */
package at.fensadex.app.views

import com.peldelio.lotterysupportlibrary.common.Tip

interface ETicketView {
    fun showLoading()
    fun addTip(tip: Tip)
    fun getTips(): List<Tip>
    fun playETicket(enabled: Boolean = true)
    fun cancel()
}
