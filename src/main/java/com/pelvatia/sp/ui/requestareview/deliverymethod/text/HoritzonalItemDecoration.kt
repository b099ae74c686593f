package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.core.ui.util.dp2px

/**
 * Leaves a gap after every item of a horizontal list but the last.
 */
class HoritzonalItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.right = dp2px(8)
        }
    }
}
