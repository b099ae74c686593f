package com.pelvatia.sp.ui.reviews

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.ui.misc.EndlessRecyclerViewScrollListener

/**
 * Asks for the next page of reviews when the list nears its end.
 */
class ReviewsViewScrollListener(
    layoutManager: LinearLayoutManager,
    private val reviewsView: ReviewsView
) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        reviewsView.eventHandler.scrolledToEnd()
    }
}
