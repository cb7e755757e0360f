/*
 * Bindable list header whose constructor arguments seed observable fields for title, background,
 * text colour, caps, text size and divider. The title also serves as the item's id.
 */
package at.fensadex.app.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import at.fensadex.app.R

open class HeaderItem(
        headerTitle: String,
        @ColorRes headerBackground: Int = R.color.mediumGray,
        @ColorRes txtColorResId: Int = R.color.primaryText,
        txtAllCaps: Boolean = true,
        @DimenRes txtSizeDimenResId: Int = R.dimen.header_txt_size_small,
        showDivider: Boolean = false
) : BaseViewModel() {
    /**
     * The title is read at call time, so the id follows later title changes and becomes an empty
     * string if the title is set to null.
     */
    override fun getId(): String = headerTitle.get() ?: ""

    val headerTitle = ObservableField<String>("")
    val headerBackground = ObservableInt()
    val txtColor = ObservableInt()
    val txtAllCaps = ObservableBoolean(true)
    val txtSize = ObservableInt()
    /** Whether a divider line shows under the header. */
    val showDivider = ObservableBoolean(showDivider)

    /**
     * Overwrites the placeholder initial values above with the constructor arguments; showDivider
     * is the only field seeded at its declaration.
     */
    init {
        this.headerTitle.set(headerTitle)
        this.headerBackground.set(headerBackground)
        this.txtColor.set(txtColorResId)
        this.txtAllCaps.set(txtAllCaps)
        this.txtSize.set(txtSizeDimenResId)
    }
}
