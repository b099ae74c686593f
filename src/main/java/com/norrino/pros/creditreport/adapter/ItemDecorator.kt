/*
 * Decorates the credit report RecyclerView using the constructor insets and an optional divider
 * drawable. getItemOffsets reserves room below every row and also insets task selection rows on
 * the other sides. onDraw paints the divider into that reserved bottom space.
 */
package com.norrino.pros.creditreport.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.creditreport.state.CreditReportViewType.CREDIT_REQUEST_TASK_CATEGORY
import com.norrino.pros.creditreport.state.CreditReportViewType.CREDIT_REQUEST_TASK_HEADER
import com.norrino.pros.creditreport.state.CreditReportViewType.CREDIT_REQUEST_TASK_SEARCH
import com.norrino.pros.creditreport.state.CreditReportViewType.CREDIT_REQUEST_TASK_SELECTION_VIEW_TYPE

// Insets task selection rows and draws a divider below rows that are not
// task categories, headers or search, nor followed by a task category.
class ItemDecorator(
    private val start: Int = 0,
    private val top: Int = 0,
    private val end: Int = 0,
    private val bottom: Int = 0,
    private val drawable: Drawable? = null
) : RecyclerView.ItemDecoration() {

    /**
     * When a drawable is given, its intrinsic height replaces bottom as the gap reserved below
     * each row and the divider's height.
     */
    private val dividerHeight = drawable?.intrinsicHeight

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State)
    {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val type = parent.adapter?.getItemViewType(position)
        if (type != CREDIT_REQUEST_TASK_SELECTION_VIEW_TYPE.ordinal) {
            // For example, with start 16, top 8, end 16, bottom 4 and no drawable, a selection row
            // gets (16, 8, 16, 4) and any other row gets (0, 0, 0, 4).
            outRect.set(0, 0, 0, dividerHeight ?: bottom)
        } else {
            outRect.set(start, top, end, dividerHeight ?: bottom)
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Nothing is drawn without an adapter, and drawable?.draw draws nothing when there is no
        // drawable.
        val adapter = parent.adapter ?: return

        val children = parent.children
        children.forEach { view ->

            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return@forEach
            }
            val type = parent.adapter?.getItemViewType(position)
            val nextItem = position + 1
            // The last item never gets a divider because there is no next item to check.
            if (nextItem >= adapter.itemCount) {
                return@forEach
            }
            val nextType = parent.adapter?.getItemViewType(nextItem)

            // If we are at the end of the list and there is more
            // than one item in the last row of the list.
            if (position == adapter.itemCount &&
                adapter.itemCount != 1)
            {
                return@forEach
            }

            // A row followed by a task category gets no divider, so no line is drawn directly
            // above a category.
            if (nextType == CREDIT_REQUEST_TASK_CATEGORY.ordinal ||
                type == CREDIT_REQUEST_TASK_CATEGORY.ordinal ||
                type == CREDIT_REQUEST_TASK_HEADER.ordinal ||
                type == CREDIT_REQUEST_TASK_SEARCH.ordinal)
            {
                return@forEach
            }

            // The divider spans from start to the parent's right edge minus end for every row
            // type, not only for inset selection rows.
            val left = start
            val right = parent.right - end
            val top = view.bottom
            // The local top and bottom shadow the constructor values. Inside this initializer,
            // bottom still refers to the constructor value, so the divider fills exactly the gap
            // getItemOffsets reserved below the view.
            val bottom = view.bottom + (dividerHeight ?: bottom)
            drawable?.bounds = Rect(left, top, right, bottom)
            drawable?.draw(canvas)
        }
    }
}
