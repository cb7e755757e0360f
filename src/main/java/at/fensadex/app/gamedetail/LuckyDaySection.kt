/*
 * Lists every draw of the game as a row under a header with the game logo. Each row shows the
 * weekday and, once a result exists, the drawn day, month, year and symbol. A ranks view and a
 * button to the Joker detail screen follow the rows. Unlike the picker sections, this one shows
 * all draws at once, and each render rebuilds the whole container.
 */
package at.fensadex.app.gamedetail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import at.fensadex.app.LotteryConstants
import at.fensadex.app.R
import at.fensadex.app.binding.TextListBinding
import at.fensadex.app.entity.app.GbDraw
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.ui.activity.GameDetailActivity
import at.fensadex.app.ui.widget.LuckyDayRanksView
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.parseIntOrZero

class LuckyDaySection : DefaultGameRenderer() {

    private fun openGameDetail(context: Context?, view: View?) {
        val intent = Intent(context, GameDetailActivity::class.java)
        intent.putExtra("at.fensadex.app.GAME", "Joker")
        context!!.startActivity(intent)
    }

    private fun createDrawItemView(parent: ViewGroup, draw: GbDraw): View {

        // The row is inflated against the parent for layout params but not attached, because
        // render adds the returned root itself.
        val viewItem = DataBindingUtil.inflate<TextListBinding>(LayoutInflater.from(parent.context), R.layout.view_lucky_day_score_item, parent, false)

        viewItem.label1.text = draw.drawTime.toString(LotteryConstants.weekdayShortFormat)

        // A draw without a result yields a row that shows only the weekday.
        if (null == draw.drawResult) {
            return viewItem.root
        }

        // Each part takes the first number of its type and pads it to two digits, so "7" shows as
        // 07. When no number of that type exists, null is passed, and Java's formatter prints the
        // text null.
        viewItem.label2.text = String.format("%02d", draw.drawResult?.numbers?.firstOrNull { item -> item.type == "LUCKYDAYDAY" }?.value?.parseIntOrZero())
        viewItem.label4.text = String.format("%02d", draw.drawResult?.numbers?.firstOrNull { item -> item.type == "LUCKYDAYMONTH" }?.value?.parseIntOrZero())
        viewItem.label5.text = String.format("%02d", draw.drawResult?.numbers?.firstOrNull { item -> item.type == "LUCKYDAYYEAR" }?.value?.parseIntOrZero())
        // The icon and name are set only when a symbol number exists.
        draw.drawResult?.numbers?.firstOrNull { item -> item.type == "LUCKYDAYSYMBOL" }?.value?.let {
            viewItem.icon.setImageResource(GameUtils.getLuckyDayImage(it))
            viewItem.label3.text = GameUtils.getLuckyDayName(it)
        }

        return viewItem.root
    }

    override fun render(container: ViewGroup, game: GbGame) {
        container.removeAllViews()

        val inflater = LayoutInflater.from(container.context)
        val spacing = container.context.resources.getDimensionPixelSize(R.dimen.activity_margin)
        val halfSpacing = container.context.resources.getDimensionPixelSize(R.dimen.half_content_padding)
        // Half padding at the sides and the full activity margin at top and bottom.
        container.setPadding(halfSpacing, spacing, halfSpacing, spacing)

        val headerView = inflater.inflate(R.layout.game_icon, null)
        val icon = headerView.findViewById<ImageView>(R.id.titleIcon)!!
        val title = headerView.findViewById<TextView>(R.id.winningtitle)!!
        title.text = container.context.getString(R.string.lucky_day_label_draw_result)
        icon.setImageResource(GameUtils.getGameLogo(game.name))
        headerView.setPadding(halfSpacing, halfSpacing, halfSpacing, halfSpacing)
        container.addView(headerView)

        // Rows follow the order of game.draws. A null list adds no rows.
        game.draws?.forEach { draw -> container.addView(createDrawItemView(container, draw)) }

        val ranksView = LuckyDayRanksView(container.context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The top margin sets the ranks view one activity margin below the last draw row.
        params.topMargin = spacing
        ranksView.layoutParams = params
        container.addView(ranksView)

        val gotoJokerButton = inflater.inflate(R.layout.view_to_joker, null)
        gotoJokerButton.setOnClickListener { openGameDetail(container.context, it) }
        container.addView(gotoJokerButton)
    }
}
