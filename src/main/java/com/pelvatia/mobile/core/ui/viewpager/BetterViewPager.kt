/*
 * Lets code turn off finger swiping on the pager.
 */
package com.pelvatia.mobile.core.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager] whose swiping can be turned off with [swipeEnabled].
 */
class BetterViewPager(
        context: Context,
        attrs: AttributeSet
) : ViewPager(context, attrs) {

    var swipeEnabled = true

    /**
     * Returning false here and in onInterceptTouchEvent means the pager neither takes drags from
     * its children nor handles its own, so page changes must come from code.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }
}
