package com.norrino.pros.utilities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Convenience class to save and restore position of [RecyclerView]. Use [savePosition] and [restorePosition]
 * before and after swapping in the view contents (collection change) respectively.
 */
class RecyclerViewPositionHolder(private val linearLayoutManager: LinearLayoutManager,
                                 private val recyclerView: RecyclerView) {
    private var firstVisiblePosition: Int = 0
    private var firstVisibleView: View? = null
    private var firstVisibleViewTop: Int = 0

    /**
     * Call before the adapter data changes; the saved values are overwritten each time.
     */
    fun savePosition()
    {
        // get the position
        firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()

        // get the view
        firstVisibleView = recyclerView.getChildAt(0)
        // Child 0 is the first laid-out row. Its top may be negative when partly scrolled off;
        // with no children the offset is 0.
        firstVisibleViewTop = if (firstVisibleView == null) 0 else firstVisibleView!!.top
    }

    fun restorePosition()
    {
        // Restores both the row and its pixel offset, so the list does not jump by a partial row.
        linearLayoutManager.scrollToPositionWithOffset(firstVisiblePosition, firstVisibleViewTop)
    }
}
