/*
 * A button view model that fixes the two background drawables to red_filled and gray_filled and
 * forwards all other arguments unchanged to ButtonViewModel.
 */
package at.fensadex.app.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import at.fensadex.app.R

/**
 * Callers supply only the icons, label and text colours; the background cannot be chosen.
 */
class RedFilledButtonItem(enabledButton: Boolean,
                          @DrawableRes imgIdEnabled: Int,
                          @DrawableRes imgIdDisabled: Int,
                          @StringRes textMainId: Int,
                          @ColorRes txtColorIdEnabled: Int,
                          @ColorRes txtColorIdDisabled: Int) : ButtonViewModel(
        enabledButton,
        R.drawable.red_filled,
        R.drawable.gray_filled,
        imgIdEnabled,
        imgIdDisabled,
        textMainId,
        txtColorIdEnabled,
        txtColorIdDisabled)
