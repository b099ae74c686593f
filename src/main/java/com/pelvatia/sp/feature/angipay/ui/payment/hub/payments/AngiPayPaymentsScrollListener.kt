package com.pelvatia.sp.feature.angipay.ui.payment.hub.payments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.ui.misc.EndlessRecyclerViewScrollListener

/**
 * Asks for the next page of payments when the list is scrolled near its end.
 */
class AngiPayPaymentsScrollListener(
    layoutManager: LinearLayoutManager,
    private val view: AngiPayPaymentsView
) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        this.view.eventHandler.onScrolledToBottom()
    }
}
