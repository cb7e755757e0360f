/*
 * Shows one system's two section counts. Tapping the row passes the bound system to
 * SystemView.showSystem.
 */
package at.fensadex.app.betslip.tip.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.R
import at.fensadex.app.views.SystemView
import com.peldelio.lotterysupportlibrary.common.System

class SystemHeaderViewHolder constructor(
    itemView: View,
    private val listener: SystemView
) : RecyclerView.ViewHolder(itemView) {

    private fun notifyClicked(view: SystemHeaderViewHolder, v: View) {
        listener.showSystem(view.system)
    }

    init {
        // The handler reads system at tap time, so it reports whatever the latest bind set. A tap
        // before any bind would throw, because system is lateinit.
        itemView.setOnClickListener { view -> notifyClicked(this, view) }
    }

    lateinit var system: System

    fun bind(system: System) {
        this.system = system

        val firstSection = itemView.findViewById<TextView>(R.id.first_number)!!
        val secondSection = itemView.findViewById<TextView>(R.id.second_number)!!
        firstSection.text = "${system.firstSectionsNumbersCount}"
        secondSection.text = "${system.secondSectionsNumbersCount}"
    }
}
