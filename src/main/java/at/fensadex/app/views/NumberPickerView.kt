/*
 * Declares per-column number selection; getPickerData returns the map type that
 * PickerView.showPickerData takes.
 */
package at.fensadex.app.views

import at.fensadex.app.entity.JalnoTorData

interface NumberPickerView {
    fun selectNumber(number: Int, colNumber: Int)

    fun clearSelection()

    fun deselectNumber(number: Int, colNumber: Int)

    fun getPickerData(): Map<String,JalnoTorData>
}
