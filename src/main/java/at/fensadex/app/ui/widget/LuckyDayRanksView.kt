/*
 * Builds a fixed, vertical table of prize amounts with no external input; everything is created
 * once in init. For each stake in prizeTable it adds a title row, then one row per prize. Each
 * prize row is labelled with its rank number and the entry of labelCombinations at the same index.
 * The amounts are stored as ready-formatted strings.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.ThreeTextBinding

class LuckyDayRanksView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Index 0 is rank 1. Every prize list in prizeTable is indexed into this list, so a prize list
     * must not be longer than its 15 entries, or createRankView throws.
     */
    private val labelCombinations = listOf(
            "Tag+Monat+Jahr+Symbol",
            "Tag+Jahr+Symbol",
            "Tag+Monat+Jahr",
            "Monat+Jahr+Symbol",
            "Tag+Monat+Symbol",
            "Tag+Jahr",
            "Jahr+Symbol",
            "Monat+Jahr",
            "Tag+Symbol",
            "Tag+Monat",
            "Monat+Symbol",
            "Jahr",
            "Tag",
            "Symbol",
            "Monat"
    )
    // Stake -> prize per rank, in the order of labelCombinations
    private val prizeTable = mapOf(
            "2" to listOf("100.000,00", "10.000,00", "5.000,00", "1.000,00", "100,00", "10,00", "7,00", "5,50", "5,00", "4,50", "4,00", "3,50", "3,00", "2,50", "2,00"),
            "3" to listOf("150.000,00", "15.000,00", "7.500,00", "1.500,00", "150,00", "15,00", "10,50", "8,25", "7,50", "6,75", "6,00", "5,25", "4,50", "3,75", "3,00"),
            "4" to listOf("200.000,00", "20.000,00", "10.000,00", "2.000,00", "200,00", "20,00", "14,00", "11,00", "10,00", "9,00", "8,00", "7,00", "6,00", "5,00", "4,00"),
            "5" to listOf("250.000,00", "25.000,00", "12.500,00", "2.500,00", "250,00", "25,00", "17,50", "13,75", "12,50", "11,25", "10,00", "8,75", "7,50", "6,25", "5,00")
    )

    init {
        orientation = VERTICAL
        val inflater =LayoutInflater.from(context)
        // mapOf keeps insertion order, so the stake sections appear as 2, 3, 4, 5.
        for ((title, values) in prizeTable) {
            addView(createTitleView(inflater, title))
            for ((idx, value) in values.withIndex()) {
                addView(createRankView(inflater, idx, value))
            }
        }
    }

    private fun createTitleView(inflater: LayoutInflater, title: String): View {
        // attachToRoot is false so that the inflated TextView itself is returned and the caller
        // adds it. For example, title "2" gives "Gewinn in EUR bei Einsatz 2,-".
        val titleView = inflater.inflate(R.layout.view_lucky_day_ranks_title, this, false) as TextView
        titleView.text = "Gewinn in EUR bei Einsatz $title,-"
        return titleView
    }

    private fun createRankView(inflater: LayoutInflater, index: Int, prize: String): View {
        val view = DataBindingUtil.inflate<ThreeTextBinding>(inflater, R.layout.view_ranks_item, this, false)
        // Example: index 0 gives "1.Rang:" and, on the next line, "Tag + Monat + Jahr + Symbol".
        // Spaces are put around each plus sign.
        view.secondText.text = "${index+1}.Rang:\n${labelCombinations[index].replace("+", " + ")}"
        view.firstText.text = "zu"
        // Prefixes the euro sign, so "100.000,00" is shown as "€ 100.000,00".
        view.thirdText.text = "\u20ac $prize"
        return view.root
    }
}
