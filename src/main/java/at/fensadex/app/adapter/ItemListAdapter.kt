/*
 * A generic RecyclerView adapter for BaseViewModel items. Each item is bound through data binding
 * into a layout that ItemLayoutResolver chooses, and that layout id also serves as the view type.
 * Items get onBind when bound, onResume when their view is attached and onPause when it is
 * detached. They are also given the host context as actor when it implements MainViewListener.
 * Lists are replaced either wholesale or through a DiffUtil diff, and afterwards an optional empty
 * view is shown or hidden.
 */
package at.fensadex.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.listeners.MainViewListener
import at.fensadex.app.util.ItemDiffCallback
import at.fensadex.app.util.ItemLayoutResolver
import at.fensadex.app.viewmodel.BaseViewModel

open class ItemListAdapter(initializedByBindingAdapter: Boolean = false) : RecyclerView.Adapter<ItemListAdapter.DataBindingViewHolder>() {
    class DataBindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This remembers the last bound item so the attach and detach callbacks can forward
         * lifecycle calls to it. The setter is private so that only bind changes it.
         */
        var item: BaseViewModel? = null
            private set

        fun bind(item: BaseViewModel) {
            this.item = item
            item.onBind()
            // binding variable id of the item
            binding.setVariable(1, item)
            binding.executePendingBindings()
        }
    }

    private val items = ArrayList<BaseViewModel>()

    private var emptyView: View? = null

    private var initialized: Boolean = initializedByBindingAdapter

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * When the adapter was created with initializedByBindingAdapter true, the first call only
     * clears the flag and leaves the empty view as it is. Each later call shows the view for an
     * empty list and hides it otherwise.
     */
    fun updateEmptyState() {
        if (!initialized) {
            if (items.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        } else {
            initialized = false
        }
    }

    fun refreshAll() {
        // The arguments are 0 and items.size: 5 items give 0 and 5, and an empty list gives
        // 0.
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * The empty view starts hidden and stays that way until the next updateEmptyState call decides
     * its visibility.
     */
    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
        hideEmptyView()
    }

    open fun setItems(items: List<BaseViewModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
        updateEmptyState()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val item = items[position]

        // attachActor is called only when the host context implements MainViewListener.
        holder.binding.root.context.let {
            if (it is MainViewListener) item.attachActor(it)
        }
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly without a lookup table.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)

        return DataBindingViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int = ItemLayoutResolver.getLayoutResId(items[position])

    override fun getItemCount(): Int = items.size

    override fun onViewAttachedToWindow(holder: DataBindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.item?.onResume()
    }

    override fun onViewDetachedFromWindow(holder: DataBindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.item?.onPause()
    }

    open fun updateItemsWithDiff(items: List<BaseViewModel>) {
        // The diff is computed before the backing list is cleared, because the callback receives
        // this.items itself; clearing it first would leave nothing old to compare. Moves are
        // detected too.
        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(items, this.items), true)
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
        updateEmptyState()
    }
}
