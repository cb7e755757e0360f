/*
 * Draws a divider drawable below each visible child of a RecyclerView, spanning the parent's width
 * inside its left and right padding.
 */
package at.fensadex.app.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child
                .layoutParams as RecyclerView.LayoutParams
            // The divider starts right under the child's bottom margin and is as tall as the
            // drawable's intrinsic height; getItemOffsets is not overridden, so no space is
            // reserved for it.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
