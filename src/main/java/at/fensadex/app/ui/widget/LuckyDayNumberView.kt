/*
 * Shows the entry at index 0 as zero-padded text and every other index as an image chosen by
 * GameUtils.getLuckyDayImage. A color state list tint lets the image follow the enabled flag.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import at.fensadex.app.R
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.parseIntOrZero

/**
 * View for displaying a number of the lucky day game.
 */
class LuckyDayNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TipNumberView(context, attrs, defStyleAttr) {

    override fun setValue(value: String, index: Int, enabled: Boolean) {
        txtValue.text = ""
        txtValue.backgroundTintList = ContextCompat.getColorStateList(context, R.color.lucky_day_icon_tint_list)

        if (index == 0) {
            txtValue.setBackgroundResource(0)
            // For example, a value that parses to 7 is shown as "07".
            txtValue.text = String.format("%02d", value.parseIntOrZero())
        } else {
            txtValue.setBackgroundResource(GameUtils.getLuckyDayImage(value.parseIntOrZero()))
            // Only image cells take the enabled flag, and the index-0 text keeps whatever state it
            // had.
            txtValue.isEnabled = enabled
        }
    }

}
