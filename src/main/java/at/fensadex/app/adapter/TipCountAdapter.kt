/*
 * Lists selectable tip counts as tappable numbers and reports the tapped number to a listener.
 * setTipCounts replaces the list and redraws it. Each holder keeps the count it last bound and
 * sends that count to the listener when tapped.
 */
package at.fensadex.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.R
import at.fensadex.app.binding.TitleBinding

class TipCountAdapter(onTipCountSelectListener: TipCountAdapter.OnTipCountSelectListener)
    : RecyclerView.Adapter<TipCountAdapter.TipCountViewHolder>() {

    private var tipCounts: List<Int> = listOf()
    private val listener: OnTipCountSelectListener = onTipCountSelectListener

    override fun onBindViewHolder(holder: TipCountViewHolder, position: Int) {
        holder.bindCount(tipCounts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipCountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quick_tip_selection, parent, false)
        return TipCountViewHolder(view, listener)
    }

    fun setTipCounts(tipCountOptions: List<Int>) {
        tipCounts = tipCountOptions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tipCounts.size

    inner class TipCountViewHolder(itemView: View, private val listener: OnTipCountSelectListener)
        : RecyclerView.ViewHolder(itemView) {

        /**
         * Starts at 1 and is overwritten by bindCount when the row is bound, so a tap reports the
         * bound value; for example, a row bound with 6 reports 6.
         */
        private var count = 1
        private val binding : TitleBinding = DataBindingUtil.bind(itemView)!!

        init {
            // The click listener is set on the text view, not on the whole row, so only taps on
            // the number select a count.
            binding.textView.setOnClickListener { onSelectClick(it) }
        }

        fun bindCount(count: Int) {
            this.count = count
            binding.textView.text = count.toString()
        }

        private fun onSelectClick(view: View) {
            listener.onTipCountSelected(count)
        }
    }

    interface OnTipCountSelectListener {
        fun onTipCountSelected(count: Int)
    }
}
