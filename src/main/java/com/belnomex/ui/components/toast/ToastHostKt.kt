package com.belnomex.ui.components.toast

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Finds a parent view of the given view for holding the toast: the nearest [CoordinatorLayout]
 * or content frame, otherwise the outermost [ViewGroup] reached while walking up the hierarchy.
 */
internal fun View?.findHost(): ViewGroup {
    var view: View? = this
    var fallback: ViewGroup? = null
    // A CoordinatorLayout, or the frame with id android.R.id.content, ends the search at once.
    // Every other ViewGroup overwrites the fallback, so it ends as the outermost one.
    do {
        if (view is CoordinatorLayout) {
            return view
        }
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                return view
            }
            fallback = view
        } else if (view is ViewGroup) {
            fallback = view
        }
        if (view != null) {
            // A parent that is not a View ends the walk.
            view = view.parent as? View
        }
    } while (view != null)
    // A null receiver, or a view with no ViewGroup at or above it, throws.
    return fallback
        ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
}
