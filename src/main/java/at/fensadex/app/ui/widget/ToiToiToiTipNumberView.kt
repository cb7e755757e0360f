/*
 * Variant of TipNumberView in which type 0 values show as plain text and other values show as one
 * of seven symbol images on the inner TextView, in colour when matched and black otherwise.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import at.fensadex.app.R

class ToiToiToiTipNumberView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : TipNumberView(context, attrs, defStyleAttr) {

    override fun setValue(value: String, type: Int, doNumberMatch: Boolean) {
        // Clears the text first so that symbol entries show only the image.
        txtValue.text = ""
        if (type == 0) {
            txtValue.setBackgroundResource(0)
            txtValue.text = value
        } else {
            var toiToiToiIdDrawable: Int = 0
            // A non-numeric value throws NumberFormatException here. A number outside 1 to 7
            // leaves the id at 0, which clears the image. Example: value 3, unmatched, selects
            // toi_kaefer_black.
            when (value.toInt()) {
                1 -> toiToiToiIdDrawable = if (doNumberMatch) R.drawable.toi_geldsack else R.drawable.toi_geldsack_black
                2 -> toiToiToiIdDrawable = if (doNumberMatch) R.drawable.toi_hufeisen else R.drawable.toi_hufeisen_black
                3 -> toiToiToiIdDrawable = if (doNumberMatch) R.drawable.toi_kaefer else R.drawable.toi_kaefer_black
                4 -> toiToiToiIdDrawable = if (doNumberMatch) R.drawable.toi_rauchfangkehrer else R.drawable.toi_rauchfangkehrer_black
                5 -> toiToiToiIdDrawable = if (doNumberMatch) R.drawable.toi_kleeblatt else R.drawable.toi_kleeblatt_black
                6 -> toiToiToiIdDrawable = if (doNumberMatch) R.drawable.toi_pilz else R.drawable.toi_pilz_black
                7 -> toiToiToiIdDrawable = if (doNumberMatch) R.drawable.toi_schwein else R.drawable.toi_schwein_black
            }
            txtValue.setBackgroundResource(toiToiToiIdDrawable)
        }
    }
}
