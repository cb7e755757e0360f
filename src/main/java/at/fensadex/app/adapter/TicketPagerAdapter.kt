/*
 * Shows a list of view models as pager pages. Each page's layout comes from ItemLayoutResolver,
 * and the model is data-bound into it. setPages replaces the list, and because getItemPosition
 * reports POSITION_NONE, every page is rebuilt after each change.
 */
package at.fensadex.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter

import at.fensadex.app.listeners.MainViewListener
import at.fensadex.app.util.ItemLayoutResolver
import at.fensadex.app.viewmodel.BaseViewModel

class TicketPagerAdapter : PagerAdapter() {
    private val pages = mutableListOf<BaseViewModel>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(ItemLayoutResolver.getLayoutResId(pages[position]), container, false)
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        // The model is bound to variable id 1. attachActor is called only when the container's
        // context implements MainViewListener.
        binding?.setVariable(1, pages[position])
        (container.context as? MainViewListener)?.let {
            pages[position].attachActor(it)
        }
        // Pending bindings are run now, so the page shows the model's values before it is added to
        // the container.
        binding?.executePendingBindings()
        container.addView(view)
        // The view itself serves as the page key, which isViewFromObject compares by identity and
        // destroyItem removes.
        return view
    }

    fun setPages(items: List<BaseViewModel>) {
        pages.clear()
        pages.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
