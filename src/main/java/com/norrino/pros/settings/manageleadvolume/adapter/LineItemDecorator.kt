/*
 * Draws a horizontal divider at the top edge of every row except the first. getItemOffsets
 * reserves the divider's height below each item, while onDraw paints the drawable across the
 * parent's width, minus padding and minus inset on each side.
 */
package com.norrino.pros.settings.manageleadvolume.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

internal class LineItemDecorator(
    private val drawable: Drawable,
    private val inset: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Read once when the decorator is built, and used both for the space reserved under each item
     * and for the drawn line's height.
     */
    private val dividerHeight = drawable.intrinsicHeight

    override fun getItemOffsets(
        outRect: Rect, view: View, parent:
        RecyclerView, state: RecyclerView.State
    ) {
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->
            parent.children.forEach {
                val position = parent.getChildAdapterPosition(it)
                // A child being removed or animated may have no adapter position, and it gets no
                // divider.
                if (position == RecyclerView.NO_POSITION) return@forEach

                // no divider for position 0 and position equal to itemCount
                if (position == 0 || position == adapter.itemCount) return@forEach

                val left = parent.paddingStart
                val right = parent.right - parent.paddingEnd
                val top = it.top
                val bottom = top + dividerHeight
                drawable.setBounds(
                    Rect(
                        left + inset,
                        top,
                        right - inset,
                        bottom
                    )
                )
                drawable.draw(canvas)
            }
        } ?: return
    }

}
