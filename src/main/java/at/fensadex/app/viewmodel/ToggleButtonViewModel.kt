/*
 * A ButtonViewModel whose background outlines are always red when enabled and gray when disabled.
 * All other images, text and colours are passed through from the caller.
 */
package at.fensadex.app.viewmodel

import at.fensadex.app.R

class ToggleButtonViewModel (
    enabledButton: Boolean,
    imgIdEnabled: Int,
    imgIdDisabled: Int,
    textMainId: Int,
    txtColorIdEnabled: Int,
    txtColorIdDisabled: Int
    ) : ButtonViewModel(
        enabledButton,
        R.drawable.red_outline,
        R.drawable.gray_outline,
        imgIdEnabled,
        imgIdDisabled,
        textMainId,
        txtColorIdEnabled,
        txtColorIdDisabled) {

}
