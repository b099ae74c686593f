/*
 * Chains focus-change listeners and scrolls a NestedScrollView or ScrollView to a descendant view.
 * Each scroll helper walks up from the view's parent, adding each ancestor's top until it reaches
 * the scroll view, then smooth-scrolls to that sum minus the offset.
 */
package com.pelvatia.mobile.core.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.annotation.MainThread
import androidx.core.widget.NestedScrollView
import com.pelvatia.mobile.core.ui.util.dp2px
import timber.log.Timber

/** Adds a listener for focus change events, keeping any listener already set. All calls to listener are on ui thread. */
@MainThread
fun View.addOnFocusChanged(listener: (v: View, hasFocus: Boolean) -> Unit) {
    // Captured before replacement so any earlier listener still runs, and runs first.
    val existingListener = onFocusChangeListener
    setOnFocusChangeListener { v, hasFocus ->
        existingListener?.onFocusChange(v, hasFocus)
        listener(v, hasFocus)
    }
}

@MainThread
fun NestedScrollView.smoothScrollTo(v: View, offset: Int = dp2px(8)) {
    var parentViewGroup: ViewGroup = v.parent as? ViewGroup ?: throw RuntimeException("scroll view parent never found")

    // Example: v.top 40 inside a container with top 100 gives 140, so the default offset makes it
    // scroll to 140 minus 8 dp in pixels.
    var totalScroll = v.top
    Timber.d("totalScroll: $totalScroll")
    // Throws if the chain of parents ends before reaching this scroll view.
    while (parentViewGroup != this) {
        totalScroll += parentViewGroup.top
        Timber.d("totalScroll: $totalScroll")
        parentViewGroup = parentViewGroup.parent as? ViewGroup ?: throw RuntimeException("scroll view parent never found")
    }
    smoothScrollTo(0, totalScroll - offset)
}

@MainThread
fun ScrollView.smoothScrollTo(v: View, offset: Int = dp2px(8)) {
    var parentViewGroup: ViewGroup = v.parent as? ViewGroup ?: throw RuntimeException("scroll view parent never found")

    var totalScroll = v.top
    Timber.d("totalScroll: $totalScroll")
    // Same walk as the NestedScrollView version.
    while (parentViewGroup != this) {
        totalScroll += parentViewGroup.top
        Timber.d("totalScroll: $totalScroll")
        parentViewGroup = parentViewGroup.parent as? ViewGroup ?: throw RuntimeException("scroll view parent never found")
    }
    smoothScrollTo(0, totalScroll - offset)
}
