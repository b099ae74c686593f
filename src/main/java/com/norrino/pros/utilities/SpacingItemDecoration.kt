/*
 * Gives every RecyclerView item the same fixed pixel offsets on each side. start goes to left and
 * end goes to right whatever the layout direction, so adjacent items are separated by bottom plus
 * top.
 */
package com.norrino.pros.utilities

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val top: Int = 0,
    private val bottom: Int = 0,
    private val start: Int = 0,
    private val end: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = top
        outRect.bottom = bottom
        outRect.left = start
        outRect.right = end
    }
}
