/*
 * Keeps a ViewPager's auto-swipe task queued on its own Handler with a 5000 ms delay. Each
 * reschedule removes any pending run first, so at most one is queued. Attaching to a window,
 * setting an adapter and moving to a new page position restart the delay, and detaching cancels
 * it.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class AutoSwipeViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {

    private val handler = Handler()
    private var lastPosition = -1

    private val swipeRunnable = AutoSwipeTask(this)

    companion object {

        fun getHandler(viewPager: AutoSwipeViewPager): Handler = viewPager.handler
    }

    private fun scheduleAutoSwipe() {
        handler.removeCallbacks(swipeRunnable)
        handler.postDelayed(swipeRunnable, 5000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleAutoSwipe()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(swipeRunnable)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        scheduleAutoSwipe()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // onPageScrolled fires many times during one scroll, so the timer restarts only when the
        // position changes.
        if (lastPosition != position) {
            scheduleAutoSwipe()
            lastPosition = position
        }
    }

}
