package com.belnomex.ui.components.bottomsheet

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Reserves space below every item and draws the divider below list items of type
 * ViewType.PARAGRAPH_TEXT, except the last item of a list with more than one item
 */
class BottomSheetItemDecoration(
    private val drawable: Drawable,
    private val inset: Int
) : RecyclerView.ItemDecoration() {

    private val dividerHeight = drawable.intrinsicHeight

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets a bottom gap of the divider's height, including items that never draw a
        // divider.
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        parent.children.forEach {
            val position = parent.getChildAdapterPosition(it)
            if (position == RecyclerView.NO_POSITION) {
                // Only this child is skipped; later children still get their dividers in this
                // pass.
                return@forEach
            }
            // A single-item list keeps its divider; in longer lists the last item has none.
            if (position == adapter.itemCount - 1 && adapter.itemCount != 1) return@forEach
            if (adapter.getItemViewType(position) != ViewType.PARAGRAPH_TEXT.ordinal) return@forEach
            val startPadding = parent.paddingStart
            // The divider fills exactly the gap reserved in getItemOffsets.
            val top = it.bottom
            val endPadding = parent.right - parent.paddingEnd
            val bottom = it.bottom + dividerHeight
            // Example: parent right 1080, no padding, inset 24 gives left 24 and right 1056.
            drawable.bounds = Rect(startPadding + inset, top, endPadding - inset, bottom)
            drawable.draw(canvas)
        }
    }
}
