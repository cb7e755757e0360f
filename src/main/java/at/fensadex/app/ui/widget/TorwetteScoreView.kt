/*
 * Builds its two text views in code on one row. The sequence has zero base width and weight 1, so
 * it takes all spare room and pushes the score to the right at its natural width.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import at.fensadex.app.entity.app.GbBetResult

/**
 * One Torwette game of a draw: its number and the result bet on.
 */
class TorwetteScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val sequenceView = TextView(context)
    private val scoreView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(sequenceView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(scoreView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setSequence(sequence: Int) {
        sequenceView.text = sequence.toString()
    }

    fun setScore(result: GbBetResult) {
        // The result's value is shown as sent, with no formatting.
        scoreView.text = result.value
    }
}
