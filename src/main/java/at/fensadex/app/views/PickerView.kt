/*
 * Adds selection text, tip limits, counts, enabling, submitting and picker data display to
 * BaseView.
 */
package at.fensadex.app.views

import at.fensadex.app.entity.JalnoTorData

interface PickerView : BaseView {
    fun showSelection(selection: String)

    fun setMaxTips(maxTips: Int)

    fun showCount(tipsCount: Int)

    fun setEnabled(enabled: Boolean)

    fun submit()

    fun showPickerData(pickerData: Map<String, JalnoTorData>, showFlexSelection: Boolean)
}
