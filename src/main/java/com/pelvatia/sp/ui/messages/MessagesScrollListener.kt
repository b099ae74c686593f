package com.pelvatia.sp.ui.messages

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.ui.misc.EndlessRecyclerViewScrollListener

/**
 * Asks for the next page of conversations when the list nears its end.
 */
class MessagesScrollListener(
    layoutManager: LinearLayoutManager,
    private val messagesView: MessagesView
) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        messagesView.eventHandler.loadMore()
    }
}
