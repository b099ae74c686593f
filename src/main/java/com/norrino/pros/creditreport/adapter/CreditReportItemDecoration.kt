/*
 * getItemOffsets reserves the gap plus the line's height under every row, and onDraw paints the
 * separator into that reserved area for every row except the last.
 */
package com.norrino.pros.creditreport.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves space below every row and draws lineSeparator across the bottom of each row but the last.
 */
class CreditReportItemDecoration(
    private val space: Int = 0,
    private val lineSeparator: Drawable? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every row, including the last, gets space plus the line height below it; for example, 8
        // and 2 give a 10 px inset.
        outRect.set(0, 0, 0, space + (lineSeparator?.intrinsicHeight ?: 0))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val separator = lineSeparator ?: return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        parent.children.forEach { child ->
            if (parent.getChildAdapterPosition(child) in 0 until last) {
                // The line starts below the gap, at the bottom of the reserved area.
                val top = child.bottom + space
                separator.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + separator.intrinsicHeight)
                separator.draw(c)
            }
        }
    }
}
