package com.pelvatia.sp.feature.openreviewrequest.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.ui.misc.EndlessRecyclerViewScrollListener

/**
 * Asks for the next page of open review requests when the list nears its end.
 */
class OpenReviewRequestListScrollListener(
    layoutManager: LinearLayoutManager,
    private val listView: OpenReviewRequestListView
) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        listView.eventHandler.onScrolledToEnd()
    }
}
