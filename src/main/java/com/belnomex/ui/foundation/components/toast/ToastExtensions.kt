/*
 * Walks up from a view to find a host for the toast bars: the first CoordinatorLayout or the
 * content FrameLayout is returned at once, otherwise the outermost other FrameLayout seen is used,
 * otherwise it throws. For a view inside FrameLayout A inside FrameLayout B with neither found, B
 * is returned.
 */
package com.belnomex.ui.foundation.components.toast

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

fun View?.findSuitableParent(): ViewGroup {
    // A null receiver skips every check, leaves fallback null and so throws.
    var viewParent: View? = this
    var fallback: ViewGroup? = null
    do {
        if (viewParent is CoordinatorLayout) {
            return viewParent
        }

        if (viewParent is FrameLayout) {
            if (viewParent.id == android.R.id.content) {
                return viewParent
            } else {
                fallback = viewParent
            }
        }

        if (viewParent != null) {
            val parent = viewParent.parent
            // A parent that is not a View, such as the window root, ends the walk.
            viewParent = if ((parent is View)) parent else null
        }
    } while (viewParent != null)

    return fallback
        ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
}
