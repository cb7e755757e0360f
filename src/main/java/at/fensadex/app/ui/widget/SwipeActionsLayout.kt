/*
 * A ViewDragHelper moves the last child. Touches reach it through onInterceptTouchEvent and
 * onTouchEvent, its callback lets only the content be dragged, and only within the actions' width.
 * computeScroll keeps each settle running frame by frame. isOpen is shared by setOpen, close, the
 * release decision and onLayout, which reapplies the offset after every layout.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * List item whose last child is the content and whose other children are actions lying behind it.
 * Swiping the content to the left uncovers the actions, as far as the widest of them; on release it
 * snaps open or closed.
 */
class SwipeActionsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val dragHelper = ViewDragHelper.create(this, 1f, DragCallback())

    var isOpen = false
        private set

    private val contentView: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    /** How far the content slides: the widest action. */
    private val actionsWidth: Int
        get() = (0 until childCount - 1).maxOfOrNull { getChildAt(it).measuredWidth } ?: 0

    /** Slides the content aside so the actions show. */
    fun setOpen(animate: Boolean) {
        // Before the first measure actionsWidth is 0, but isOpen is still set, so the next
        // onLayout slides the content aside.
        moveContent(-actionsWidth, animate)
        isOpen = true
    }

    fun close(animate: Boolean) {
        moveContent(0, animate)
        isOpen = false
    }

    private fun moveContent(offset: Int, animate: Boolean) {
        val content = contentView ?: return
        // E.g. paddingLeft 16 and a widest action of 120 give left -104 when open and 16 when
        // closed.
        val left = paddingLeft + offset
        if (animate) {
            // A true result means the content still has to move; the invalidation then drives
            // computeScroll.
            if (dragHelper.smoothSlideViewTo(content, left, content.top)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            // Stops any running settle first, which could otherwise carry the content elsewhere
            // afterwards.
            dragHelper.abort()
            content.offsetLeftAndRight(left - content.left)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A new layout puts the content back at the start; an open item stays open.
        if (isOpen) {
            contentView?.offsetLeftAndRight(-actionsWidth)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private inner class DragCallback : ViewDragHelper.Callback() {

        /**
         * With no action, or only zero-width ones, nothing is dragged.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child === contentView && actionsWidth > 0

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            // A list around the item must not take over the horizontal drag.
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        override fun getViewHorizontalDragRange(child: View): Int = actionsWidth

        /**
         * With the numbers above, left stays between -104 and 16, so the content never passes
         * either end.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
                left.coerceIn(paddingLeft - actionsWidth, paddingLeft)

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // A fling decides; without one, the content goes to the nearer end.
            isOpen = xvel < 0 || (xvel == 0f && releasedChild.left - paddingLeft < -actionsWidth / 2)
            // E.g. no fling, paddingLeft 16, content released at -54: the offset -70 is past -60,
            // so it opens and settles at -104.
            val left = paddingLeft - if (isOpen) actionsWidth else 0
            dragHelper.settleCapturedViewAt(left, releasedChild.top)
            ViewCompat.postInvalidateOnAnimation(this@SwipeActionsLayout)
        }
    }
}
