/*
 * Shows betslips as a list with one sort header row at position 0, followed by one row per
 * betslip. setSlips rebuilds the item list, wrapping each betslip in a BetslipItem.
 * onSortModeChanged reorders every row after the header, using BetslipItem.compareTo (which reads
 * the adapter's current sortMode) and the private comparators at the bottom. TipViewHolder rows
 * pass taps and popup-menu choices on to the registered Listener. Free tickets get a one-time
 * highlight, and the ids already highlighted are kept as a JSON list in the injected
 * SharedPreferences.
 */
package at.fensadex.app.adapter

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat

import at.fensadex.app.FensadexApp
import at.fensadex.app.LotteryConstants
import at.fensadex.app.R
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.ui.widget.SwipeActionsLayout
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.GameUtils
import at.fensadex.app.adapter.SortableAdapter.BaseViewHolder
import at.fensadex.app.adapter.SortableAdapter.SortHeaderViewHolder
import at.fensadex.app.adapter.SortableAdapter.SortOrder

import com.peldelio.lotterysupportlibrary.common.Tip
import com.fasterxml.jackson.core.type.TypeReference
import com.squareup.picasso.Picasso

import javax.inject.Inject

class BetslipListAdapter constructor(context: Context) : SortableAdapter() {

    /**
     * This runs before the property initializers below; sharedPreferences is lateinit with no
     * initializer, so the injected value is not overwritten afterwards.
     */
    init {
        FensadexApp.component.inject(this)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val headerDescription: String = context.resources.getString(R.string.tip_header_description)
    /**
     * Empty until setSlips is called; after that, index 0 holds the header item and every later
     * entry holds a tip row.
     */
    private val items = mutableListOf<BetslipItem>()
    private var listener: Listener? = null
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun getMenuResId(): Int {
        return R.menu.menu_betslip_list_sort
    }

    /**
     * Precondition: setSlips must have run first, because removeAt(0) throws
     * IndexOutOfBoundsException on the empty initial list.
     */
    override fun onSortModeChanged(mode: SortOrder) {
        sortMode = mode
        // Re-sort everything below the header: in the chosen mode's order, else newest first, free tickets on top
        items.removeAt(0)
        items.sortWith(Comparator { lhs, rhs -> compareCreationDates(lhs, rhs) })
        // This delegates to BetslipItem.compareTo, which reads sortMode, so the assignment above
        // must happen before this call.
        items.sort()
        // sortWith is stable, so paid tickets keep the order left by the sorts above, and only
        // free tickets are moved ahead.
        items.sortWith(Comparator { lhs, rhs -> compareFreeFirst(lhs, rhs) })
        // The header is put back at index 0 because getItemViewType and onBindViewHolder expect it
        // there.
        items.add(0, BetslipItem(VIEW_TYPE_HEADER))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        val item = items[pos]
        val viewType = getItemViewType(pos)
        when (viewType) {
            // The header label follows sortMode, so notifyDataSetChanged in onSortModeChanged
            // refreshes it.
            VIEW_TYPE_HEADER -> (viewHolder as SortHeaderViewHolder)
                    .modeView.setText(getSortLabelRes(sortMode))
            VIEW_TYPE_TIP -> {
                val betslip = item.betslip
                (viewHolder as TipViewHolder).removeFavoriteView
                        .visibility = if (item.betslip.isFavorite) View.VISIBLE else View.GONE
                viewHolder.tipName.text = betslip.name
                // An expiry date is shown only for a free ticket that has a valid date; any other
                // betslip shows its creation date and time instead.
                if ("Gratis" == betslip.mainGameSubType && betslip.valid != null) {
                    viewHolder.tipDateTitle.text = "Gültig bis"
                    viewHolder.tipDate.text = betslip.valid?.toString(LotteryConstants.weekdayDateFormat)
                    // Free tickets are highlighted only the first time they are shown
                    val regId = "highlightedFreeTickets"
                    val type = IdListTypeReference()
                    val s = sharedPreferences.getString(regId, "")!!
                    val highlightedFreeTickets = AppUtils.parseJson<ArrayList<Int>>(type, s) ?: ArrayList()
                    // The id is saved during the first bind. For example, ticket 42 is bound and
                    // painted primary_light, and 42 is added to the list; any later rebind
                    // (scrolling back, or notifyItemChanged) finds 42 and paints it white.
                    if (!highlightedFreeTickets.contains(betslip.id)) {
                        viewHolder.topView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.context,
                                R.color.primary_light))
                        highlightedFreeTickets.add(betslip.id)
                        sharedPreferences.edit().putString(regId, AppUtils.toJson(highlightedFreeTickets)).apply()
                    } else {
                        viewHolder.topView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.context,
                                R.color.white))
                    }
                } else {
                    viewHolder.tipDateTitle.text = "Datum"
                    viewHolder.tipDate.text = betslip.creationDate.toString(LotteryConstants.weekdayTimeFormat)
                }
                // Free tickets get no more button, so the favorite and scan popup can only be
                // opened for paid tickets.
                viewHolder.moreView.visibility = if ("Gratis" != betslip.mainGameSubType) View.VISIBLE else View.GONE
                val ctx = viewHolder.gameIcon.context
                // The last argument is true when the betslip has aboInfo, which lets the icon
                // differ for those betslips.
                val gameIcon = GameUtils.getGameIcon(
                        ctx,
                        betslip.mainGameType,
                        betslip.mainGameSubType,
                        betslip.aboInfo != null)
                // The image is loaded only when a positive resource id comes back.
                if (gameIcon > 0) {
                    Picasso
                            .get()
                            .load(gameIcon)
                            .into(viewHolder.gameIcon)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = inflater.inflate(R.layout.view_ticket_list_header_item, parent, false)
            SortHeaderViewHolder(view).apply {
                textView.text = headerDescription
            }
        } else {
            val view = inflater.inflate(R.layout.view_tip_list_item, parent, false)
            // Every non-header view type gets the tip layout.
            TipViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * A fresh header is always prepended, so each slip ends up one position after its index in the
     * input list.
     */
    fun setSlips(slips: List<Betslip<out Tip>>) {
        items.clear()
        items.add(BetslipItem(VIEW_TYPE_HEADER))
        for (betslip in slips) {
            items.add(BetslipItem(betslip))
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun updateBetslip(betslip: Betslip<out Tip>) {
        for (i in items.indices) {
            val item = items[i]
            // The viewType check must come first: the header item's lateinit betslip is never set,
            // and reading it would throw UninitializedPropertyAccessException. Only the first row
            // with a matching id is replaced.
            if (item.viewType == VIEW_TYPE_TIP && item.betslip.id == betslip.id) {
                item.betslip = betslip
                notifyItemChanged(i)
                break
            }
        }
    }

    interface Listener {
        fun onUnfavorite(betslip: Betslip<out Tip>)
        fun onFavorite(betslip: Betslip<out Tip>)
        fun onScan(betslip: Betslip<out Tip>)
        fun onTop(betslip: Betslip<out Tip>)
        fun onDelete(betslip: Betslip<out Tip>)
    }

    /**
     * A header item leaves betslip unset and creationTime at 0, so it must never reach the
     * comparators; onSortModeChanged removes it before sorting.
     */
    private inner class BetslipItem : Comparable<BetslipItem> {
        val viewType: Int
        lateinit var betslip: Betslip<out Tip>
        var creationTime = 0L
            private set

        constructor(viewType: Int) {
            this.viewType = viewType
        }

        constructor(betslip: Betslip<out Tip>) {
            this.viewType = VIEW_TYPE_TIP
            this.betslip = betslip
            this.creationTime = betslip.creationDate.millis
        }

        /**
         * The result depends on the adapter's sortMode, not on the items themselves. Any other
         * mode returns 0, so the stable sort keeps the order that came before.
         */
        override operator fun compareTo(another: BetslipItem): Int {
            return when (this@BetslipListAdapter.sortMode) {
                SortOrder.DATE -> compareDatesDesc(this, another)
                SortOrder.NAME -> compareGameTypes(this, another)
                SortOrder.FAVORITE -> compareFavorites(this, another)
                else -> 0
            }
        }
    }

    inner class TipViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
        /**
         * The root of view_tip_list_item must be a SwipeActionsLayout, or this cast throws
         * ClassCastException when the holder is created.
         */
        val gameIcon: ImageView = (itemView as SwipeActionsLayout).findViewById<ImageView>(R.id.game_icon)!!
        val tipName: TextView = itemView.findViewById<TextView>(R.id.tip_name)!!
        val tipDateTitle: TextView = itemView.findViewById<TextView>(R.id.tip_date_title)!!
        val tipDate: TextView = itemView.findViewById<TextView>(R.id.tip_date)!!
        val removeFavoriteView: View = itemView.findViewById<View>(R.id.remove_favorite)!!
        val topView: View = itemView.findViewById<View>(R.id.top)!!
        val deleteView: View = itemView.findViewById<View>(R.id.delete)!!
        val moreView: View = itemView.findViewById<View>(R.id.more)!!

        /**
         * One listener serves all three views, and onClick tells them apart by view id.
         */
        init {

            topView.setOnClickListener(this)
            deleteView.setOnClickListener(this)
            moreView.setOnClickListener(this)
        }

        /**
         * Returns true only for the favorite, unfavorite and scan ids, and false for any other
         * menu item.
         */
        private fun handleMenuItem(betslip: Betslip<out Tip>, item: MenuItem): Boolean {
            var handled = false
            when (item.itemId) {
                R.id.action_favorite -> {
                    handled = true
                    listener?.onFavorite(betslip)
                }
                R.id.action_unfavorite -> {
                    handled = true
                    listener?.onUnfavorite(betslip)
                }
                R.id.action_scan -> {
                    handled = true
                    listener?.onScan(betslip)
                }
            }
            return handled
        }

        override fun onClick(v: View) {
            val pos = adapterPosition
            // adapterPosition is negative when the holder no longer maps to a row, for example
            // after the row was removed; in that case the click is ignored.
            if (pos < 0) {
                return
            }
            val item = items[pos]
            val betslip = item.betslip
            when (v.id) {
                R.id.top -> listener?.onTop(betslip)
                R.id.delete -> {
                    (itemView as? SwipeActionsLayout)?.close(true)
                    listener?.onDelete(betslip)
                }
                R.id.more -> {
                    val popup = PopupMenu(v.context, v)
                    // Favorites get the remove-favorite menu; all other betslips get the
                    // add-to-favorites and scan menu.
                    val menuId = if (betslip.isFavorite)
                        R.menu.menu_tickets_remove_favorites
                    else
                        R.menu.menu_tickets_to_favorites_scan
                    popup.inflate(menuId)
                    popup.show()
                    popup.setOnMenuItemClickListener { item -> handleMenuItem(betslip, item) }
                }
            }
        }
    }

    /**
     * This concrete subclass keeps the generic ArrayList<Int> type available at runtime, so
     * Jackson parses the stored ids as Ints.
     */
    private class IdListTypeReference : TypeReference<ArrayList<Int>>()

    companion object {
        private val VIEW_TYPE_HEADER = 1
        private val VIEW_TYPE_TIP = 2

        private fun compareCreationDates(x: BetslipItem, y: BetslipItem): Int {
            return y.creationTime.compareTo(x.creationTime)
        }
    }

    /**
     * Sorts newest first. For example, with lhs at 2000 ms and rhs at 1000 ms,
     * 1000.compareTo(2000) gives -1, so lhs comes first.
     */
    private fun compareDatesDesc(lhs: BetslipItem, rhs: BetslipItem): Int {
        return rhs.creationTime.compareTo(lhs.creationTime)
    }

    /**
     * Favorites sort before non-favorites; two betslips with the same favorite state return 0 and
     * keep their order.
     */
    private fun compareFavorites(a1: BetslipItem, a2: BetslipItem): Int {
        val a1Favorite = a1.betslip.isFavorite
        val a2Favorite = a2.betslip.isFavorite
        if ((a1Favorite && a2Favorite) || (!a1Favorite && !a2Favorite)) {
            return 0
        }
        return if (a1Favorite) {
            -1
        } else 1
    }

    /**
     * Sorts ascending by the id found for mainGameType in gameIdByName, and names that aren't
     * found count as 0. For example, ids 1 and 3 give -1; equal ids fall back to newest first. A
     * NullPointerException is caught and gives 0.
     */
    private fun compareGameTypes(a1: BetslipItem, a2: BetslipItem): Int {
        try {
            val gameNames = LotteryConstants.gameIdByName
            val gameType1 = gameNames[a1.betslip.mainGameType] ?: 0
            val gameType2 = gameNames[a2.betslip.mainGameType] ?: 0
            return when {
                gameType1 == gameType2 -> compareDatesDesc(a1, a2)
                gameType1 < gameType2 -> -1
                gameType1 > gameType2 -> 1
                else -> 0
            }
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }

        return 0
    }

    private fun compareFreeFirst(a1: BetslipItem, a2: BetslipItem): Int {
        return when {
            a1.betslip.mainGameSubType == "Gratis" && a2.betslip.mainGameSubType != "Gratis" -> -1
            // Two free tickets are ordered by game type and then by date; two paid tickets return
            // 0 from the else branch.
            a1.betslip.mainGameSubType == "Gratis" && a2.betslip.mainGameSubType == "Gratis" -> compareGameTypes(a1, a2)
            a2.betslip.mainGameSubType == "Gratis" -> 1
            else -> 0
        }
    }
}
