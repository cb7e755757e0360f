/*
 * Runnable that moves the pager one page forward and reschedules itself every five seconds on the
 * pager's handler, wrapping to the first page after the last. It stops rescheduling once the pager
 * has no adapter.
 */
package at.fensadex.app.ui.widget

class AutoSwipeTask internal constructor(private val pager: AutoSwipeViewPager) : Runnable {
    override fun run() {
        val adapter = pager.adapter
        if (adapter == null) {
            AutoSwipeViewPager.getHandler(pager).removeCallbacks(this)
        } else {
            if (adapter.count > 0) {
                val count = adapter.count
                // With 3 pages on item 2 this gives 0, so the wrap jumps back without smooth
                // scrolling, after page 0 has been instantiated.
                val currentPage = (pager.currentItem + 1) % count
                val doSmoothScroll = currentPage != 0
                if (currentPage == 0) {
                    adapter.instantiateItem(pager, 0)
                }
                pager.setCurrentItem(currentPage, doSmoothScroll)
            }

            // Advance to the next page again after five seconds
            AutoSwipeViewPager.getHandler(pager).removeCallbacks(this)
            AutoSwipeViewPager.getHandler(pager).postDelayed(this, 5000L)
        }
    }
}
