/*
 * Checks which page changes reduxBind reports for a pager keyed by Tabs. Pages are reported only
 * while the pager is attached and only when the user turns to them. The position given to
 * reduxAttached, a later reduxRender, and changes made after reduxDetached are not reported.
 */
package com.pelvatia.mobile.core.ui.viewpager

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReduxViewPagerTest {

    private object Tabs

    @Test
    fun tellsOnlyThePagesTheUserTurnsToWhileOnScreen() {
        val pager = BetterViewPager(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        pager.adapter = PagerAdapter(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1)
        val told = mutableListOf<Int>()
        // Every page number reported under the Tabs key is collected in told.
        pager.reduxBind(Tabs) { told += it }

        pager.reduxAttached(Tabs, 1)
        // The only change made between attach and detach that is not a render; told ends up with
        // just 2.
        pager.currentItem = 2
        pager.reduxRender(Tabs, 0)
        pager.reduxDetached(Tabs)
        // Set after detaching: the pager moves to page 1, but nothing is reported.
        pager.currentItem = 1

        assertEquals(listOf(2), told)
        assertEquals(1, pager.currentItem)
    }
}
