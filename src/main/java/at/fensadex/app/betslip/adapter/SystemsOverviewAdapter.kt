/*
 * Lists System entries in a RecyclerView, one SystemHeaderViewHolder per entry, each created with
 * the same SystemView.
 */
package at.fensadex.app.betslip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.R
import at.fensadex.app.betslip.tip.holder.SystemHeaderViewHolder
import at.fensadex.app.views.SystemView
import com.peldelio.lotterysupportlibrary.common.System

class SystemsOverviewAdapter(
    private var view: SystemView,
    private var gameType: String
): RecyclerView.Adapter<SystemHeaderViewHolder>(){

    /**
     * Every assignment redraws the whole list.
     */
    var systems: List<System> = emptyList()
        set(data) {
            field = data
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: SystemHeaderViewHolder, position: Int) {
        holder.bind(systems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemHeaderViewHolder {
        // Only the exact, case-sensitive string EUROMILLIONS picks the euro layout; any other
        // gameType gets the lotto layout.
        val viewId = if (gameType == "EUROMILLIONS") {
            R.layout.view_item_euro_system_overview
        } else {
            R.layout.view_item_lotto_system_overview
        }

        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(viewId, parent, false)

        // Every row holder receives the one SystemView given to the adapter.
        return SystemHeaderViewHolder(itemView, view)
    }

    override fun getItemCount(): Int = systems.size
}
