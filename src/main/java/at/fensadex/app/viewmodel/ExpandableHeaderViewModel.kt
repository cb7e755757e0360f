/*
 * Keeps an observable expanded flag for a header item. The flag starts from startExpanded, flips
 * on each toggleExpanded call and is then reported to the StateListener.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean

import at.fensadex.app.R
import at.fensadex.app.listener.StateListener

class ExpandableHeaderViewModel(private val onExpandListener: StateListener, headerTitle: String,
                                startExpanded: Boolean = false, backgroundColor: Int = R.color.mediumGray,
                                textColor: Int = R.color.primaryText, allCaps: Boolean = true,
                                fontSize: Int = R.dimen.header_txt_size_small, showDivider: Boolean = false)
    : HeaderItem(headerTitle, backgroundColor, textColor, allCaps, fontSize, showDivider) {

    val expanded: ObservableBoolean = ObservableBoolean(false)

    init {
        expanded.set(startExpanded)
    }

    fun toggleExpanded() {
        expanded.set(!expanded.get())

        // The flag is read after the set, so the listener gets the new state: true when a
        // collapsed header is opened.
        onExpandListener.onStateChanged(expanded.get())
    }
}
