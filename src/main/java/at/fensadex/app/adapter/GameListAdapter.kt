/*
 * Turns GbGame data into list rows, each showing a game's label, a presenter-supplied subtitle, an
 * optional deadline and an icon. setGames maps each game to a GameItem, replaces the list and
 * redraws every row. Holders fill rows through data binding. When a row is tapped, its holder
 * passes a new GbGame built from just the row's name back to the presenter, which the adapter
 * shares with every holder.
 */
package at.fensadex.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.LotteryConstants
import at.fensadex.app.R
import at.fensadex.app.binding.ResultBindingBase
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.presenter.GameListPresenter
import at.fensadex.app.util.GameUtils
import com.squareup.picasso.Picasso
import org.joda.time.DateTime

class GameListAdapter(mPresenter: GameListPresenter) : RecyclerView.Adapter<GameListAdapter.GameViewHolder>() {

    private val presenter: GameListPresenter = mPresenter
    private var games: List<GameItem> = listOf()

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_item_gamelist, parent, false)
        return GameViewHolder(view, presenter)
    }


    /**
     * The deadline is the first component of the game's first draw. When the game has no draws it
     * is null, and the row then leaves both deadline labels empty.
     */
    fun setGames(data: List<GbGame>) {
        val gameItems = arrayListOf<GameItem>()
        for (game in data) {
            val subtitle = presenter.getGameName(game)
            val draws = game.draws
            val deadline = if (!draws.isNullOrEmpty()) draws[0].component1() else null

            gameItems.add(GameItem(game.name, subtitle, deadline))
        }
        games = gameItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return games.size
    }

    class GameViewHolder(itemView: View, mPresenter: GameListPresenter) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val binding: ResultBindingBase
        private val presenter: GameListPresenter = mPresenter
        private var game: GameItem? = null

        init {
            itemView.setOnClickListener(this)
            // The row layout must be a data-binding layout, since a null binding is asserted away
            // here.
            binding = DataBindingUtil.bind(itemView)!!
        }

        /**
         * The footer label is chosen by name: "Lotto" and "LuckyDay" get fixed labels, and any
         * other name is shown as it is. The icon lookup asserts that the name is not null.
         */
        fun bind(game: GameItem) {
            this.game = game
            when (game.name) {
                "Lotto" -> {
                    binding.footerView.text = "Lotto 6 aus 45"
                }
                "LuckyDay" -> {
                    binding.footerView.text = itemView.context.getString(R.string.lucky_day)
                }
                else -> {
                    binding.footerView.text = game.name
                }
            }
            binding.valueView.text = game.subtitle
            if (game.deadline != null) {
                binding.subtitleView.text = "Annahmeschluss"
                // The deadline is formatted with the app's weekday-and-time pattern beneath the
                // fixed "Annahmeschluss" label.
                binding.titleView.text = game.deadline!!.toString(LotteryConstants.weekdayTimeFormat)
            } else {
                binding.subtitleView.text = ""
                binding.titleView.text = ""
            }

            Picasso.get()
                    .load(GameUtils.getGameDrawable(game.name!!, false))
                    .into(binding.iconView)
        }

        override fun onClick(v: View) {
            // The clicked game is rebuilt from the stored name alone, with null as the first
            // argument, and a missing name becomes an empty string.
            game?.let { presenter.onGameClicked(GbGame(null, it.name ?: "")) }
        }
    }

    /**
     * Equality compares only name and deadline, so items that differ only in subtitle are equal.
     * hashCode uses just the name, which keeps equal items hashing alike but asserts that the name
     * is not null.
     */
    inner class GameItem(val name: String?, val subtitle: String?, val deadline: DateTime?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as GameItem

            if (name != other.name) return false
            if (deadline != other.deadline) return false

            return true
        }

        override fun hashCode(): Int {
            return name!!.hashCode()
        }
    }
}
