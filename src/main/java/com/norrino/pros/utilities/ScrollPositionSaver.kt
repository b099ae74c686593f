/*
 * Records the first visible adapter position and the top offset of the first attached child.
 * Calling restore later scrolls back to that position at the same pixel offset, so savePosition
 * must run first.
 */
package com.norrino.pros.utilities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Saves the scroll position of the recycler view and restores it later.
 */
class ScrollPositionSaver(
    private val linearLayoutManager: LinearLayoutManager,
    private val recyclerView: RecyclerView,
) {
    private var firstVisiblePosition = 0
    private var firstVisibleViewTop = 0
    private var firstVisibleView: View? = null

    fun savePosition() {
        firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
        firstVisibleView = recyclerView.getChildAt(0)
        // With no attached children, the offset falls back to 0, so restore aligns that item with
        // the top.
        firstVisibleViewTop = firstVisibleView?.top ?: 0
    }

    fun restorePosition() {
        linearLayoutManager.scrollToPositionWithOffset(firstVisiblePosition, firstVisibleViewTop)
    }
}
