/*
 * Advances a ViewPager one page at a time on a timer, wrapping from the last page back to the
 * first. start() schedules a single delayed step. The page-change listener added in init schedules
 * the next step whenever a page is selected while running, so manual swipes also restart the
 * countdown. stop() cancels the pending step and ends the cycle.
 */
package com.pelvatia.sp.ui.misc

import androidx.viewpager.widget.ViewPager
import com.pelvatia.mobile.core.util.safeUnsubscribe
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class AutoViewPagerScroller(private val period: Long,
                            private val timeUnit: TimeUnit,
                            private val pagerAdapter: BasePagerAdapter,
                            private val viewPager: ViewPager) {

    private var sub: Subscription? = null
    private var isRunning: Boolean = false


    init {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (isRunning) start()
            }
        })
    }


    fun start() {
        isRunning = true
        // Cancel any pending step first so repeated start() calls don't stack timers.
        sub?.safeUnsubscribe()
        sub = Observable.just(0).delay(period, timeUnit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The modulo wraps the index: with 3 pages, item 2 goes to (2 + 1) % 3 = 0.
                    // This needs a non-empty adapter.
                    viewPager.currentItem = (viewPager.currentItem + 1) % pagerAdapter.count
                }
    }

    fun stop() {
        sub?.safeUnsubscribe()
        isRunning = false
    }
}
