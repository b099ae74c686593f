/*
 * Gives no offset to the last item or to a view with no adapter position, and leaves every other
 * row to DividerItemDecoration's usual offset.
 */
package com.norrino.pros.leads.activities

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * The pipeline list's divider: drawn between rows, with no gap below the last one.
 */
class PipelineActivityDivider(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, position 4 gets an empty rect and positions 0 to 3 get the divider's
        // offset.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) {
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
