/*
 * Shows one of five keyword values as a background image with empty text, and any other value as
 * plain text.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import at.fensadex.app.R

/**
 * View for displaying a bingo tip number, showing an image for special values.
 */
class BingoTipNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TipNumberView(context, attrs, defStyleAttr) {

    override fun setValue(value: String, index: Int, enabled: Boolean) {
        // The text is cleared first so that an image cell shows no text left over from an earlier
        // value.
        txtValue.text = ""

        when (value) {
            "BINGO" -> txtValue.setBackgroundResource(R.drawable.bingo_bingo)
            "BINGOBONUS" -> txtValue.setBackgroundResource(R.drawable.bingo_multibonus)
            "RING" -> txtValue.setBackgroundResource(R.drawable.bingo_ring)
            "CARD" -> txtValue.setBackgroundResource(R.drawable.bingo_card)
            "BOX" -> txtValue.setBackgroundResource(R.drawable.bingo_box)
            else -> {
                txtValue.text = value
                // Resource 0 removes any keyword image left from an earlier call when the view is
                // reused.
                txtValue.setBackgroundResource(0)
            }
        }
    }

}
