/*
 * Walks a view tree depth-first to find a HandlesBack view that consumes a back press, and stops
 * the walk at the first one that returns true.
 */
package com.pelvatia.mobile.core.flow

import android.view.View
import android.view.ViewGroup

object BackSupport {
    fun onBackPressed(childView: View): Boolean {
        return traverseChildrenAndHandleBackPressed(childView)
    }

    // Child view groups get the first chance to handle back, last child first.
    private fun traverseChildrenAndHandleBackPressed(childView: View): Boolean {
        if (childView is ViewGroup) {
            (childView.childCount - 1 downTo 0)
                .mapNotNull { childView.getChildAt(it) as? ViewGroup }
                .forEach {
                    if (traverseChildrenAndHandleBackPressed(it)) return true
                }
        }
        // Children that are plain Views, not ViewGroups, are never asked; a view without
        // HandlesBack counts as unhandled.
        return (childView as? HandlesBack)?.onBackPressed() ?: false
    }
}
