/*
 * Checks that reducing a scroll-position update keeps the failed-load flag of a messages screen
 * state set.
 */
package com.pelvatia.sp.ui.messages

import com.pelvatia.mobile.core.ui.recyclerview.UpdateRecyclerViewScrollPosition
import com.pelvatia.sp.R
import org.junit.Assert.assertTrue
import org.junit.Test

class MessagesScreenReducerTest {

    @Test
    fun aFailedLoadStaysShownWhenTheListScrolls() {
        val scrolled = reduceMessagesScreenState(MessagesScreenState(loadingFailed = true),
            UpdateRecyclerViewScrollPosition(MessagesScreen, R.id.content_layout, 5))

        // Only this flag is asserted; the other state fields after scrolling are not checked.
        assertTrue(scrolled.loadingFailed)
    }
}
