/*
 * Checks that PagerAdapter makes one page for each layout id it is given, and that each page
 * inflates from its layout and identifies itself as its own object. It also checks that a
 * BetterViewPager with swipeEnabled false returns false from onTouchEvent when a touch goes down.
 */
package com.pelvatia.mobile.core.ui.viewpager

import android.view.MotionEvent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagerAdapterTest {

    @Test
    fun eachLayoutBecomesAPageAndALockedPagerIgnoresSwipes() {
        val pager = BetterViewPager(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        // Two layout ids are given, so the count is 2.
        val adapter = PagerAdapter(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_2)
        pager.adapter = adapter

        // Page 0 inflates simple_list_item_1, whose root is a TextView.
        val page = adapter.instantiateItem(pager, 0)

        assertTrue(page is TextView)
        // The page view itself is the key object that instantiateItem returned.
        assertTrue(adapter.isViewFromObject(page as TextView, page))
        assertEquals(2, adapter.count)
        pager.swipeEnabled = false
        // Even a touch going down is not consumed once swiping is disabled.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
    }
}
