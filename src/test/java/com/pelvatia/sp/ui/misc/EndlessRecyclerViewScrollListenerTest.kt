/*
 * Drives the endless scroll listener directly with a layout manager whose item count and last
 * visible position the test changes between scrolls, and records every page the listener asks for.
 * Two scrolls near the end of 20 items must ask only once, and growing the list to 40 must allow
 * exactly one more request.
 */
package com.pelvatia.sp.ui.misc

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EndlessRecyclerViewScrollListenerTest {

    @Test
    fun asksForEachPageOnceAndTheNextOnlyAfterTheListGrew() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        var items = 20
        // With position 17 of 20 items last visible, the list is near enough to its end that the
        // first scroll asks for page 1, as the assertion expects.
        var last = 17
        val layoutManager = object : LinearLayoutManager(context) {
            override fun getItemCount() = items
            override fun findLastVisibleItemPosition() = last
        }
        val pages = mutableListOf<Int>()
        val listener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                pages += page
            }
        }
        val list = RecyclerView(context)
        listener.onScrolled(list, 0, 10)
        // A second scroll before the list grows must not ask for another page.
        listener.onScrolled(list, 0, 10)
        items = 40
        last = 37
        listener.onScrolled(list, 0, 10)
        listener.onScrolled(list, 0, 10)
        assertEquals(listOf(1, 2), pages)
    }
}
