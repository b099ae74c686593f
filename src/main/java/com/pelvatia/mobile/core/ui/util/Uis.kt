package com.pelvatia.mobile.core.ui.util

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

fun visibleIfTrue(condition: Boolean, useGone: Boolean = true): Int {
    return if (condition) View.VISIBLE else if (useGone) View.GONE else View.INVISIBLE
}

@JvmName("visibleIfTrueExt")
fun Boolean.visibleIfTrue(useGone: Boolean = true): Int = visibleIfTrue(this, useGone)

fun dp2px(dpValue: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // Adding 0.5 rounds to nearest: 10 dp at density 2.625 gives 26.25 + 0.5, so 26 px.
    return (dpValue * scale + 0.5f).toInt()
}

fun ScrollView.scrollToView(v: View, offset: Int = 0) {
    // Have to wait 500 ms here, because the keyboard is likely to be displayed
    // and we need to know where the view is after the keyboard is adjusted into place.
    postDelayed ({
        val topRelativeToScrollViewYScroll = v.getTopRelativeTo(this)
        // The offset leaves that many pixels above the view.
        smoothScrollTo(0, topRelativeToScrollViewYScroll - offset)
    }, 500)
}

/**
 * Get the offset of this view from the targetParent; this view must be a descendant of targetParent
 */
private fun View.getTopRelativeTo(targetParent: ViewGroup): Int {
    var top = 0
    var decendent: View = this
    // Sums each ancestor's top; targetParent must be an ancestor, or the cast fails once the walk
    // passes the view root.
    while (decendent != targetParent) {
        top += decendent.top
        decendent = decendent.parent as ViewGroup
    }
    return top
}
