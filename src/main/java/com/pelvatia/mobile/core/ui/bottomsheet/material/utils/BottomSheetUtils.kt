/*
 * Decides whether a touch closes an expanded sheet. A press outside the sheet's visible rectangle
 * hides it and reports the event consumed. Any other case returns null so the caller dispatches
 * it.
 */
package com.pelvatia.mobile.core.ui.bottomsheet.material.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun BottomSheetBehavior<View>?.dispatchTouchEvent(
    bottomSheet: View, event: MotionEvent
): Boolean? {
    if (this != null && event.action == MotionEvent.ACTION_DOWN && state == BottomSheetBehavior.STATE_EXPANDED) {
        val outRect = Rect()
        bottomSheet.getGlobalVisibleRect(outRect)
        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            state = BottomSheetBehavior.STATE_HIDDEN
            return true
        }
    }
    return null
}
