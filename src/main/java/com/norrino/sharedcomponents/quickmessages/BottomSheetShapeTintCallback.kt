/*
 * Sets a given MaterialShapeDrawable as the bottom sheet's background whenever the sheet reports
 * STATE_EXPANDED, and ignores slide progress.
 */
package com.norrino.sharedcomponents.quickmessages

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * [BottomSheetBehavior.BottomSheetCallback] subclass
 * to handle the tinting for [MaterialShapeDrawable]
 * on [BottomSheetBehavior.STATE_EXPANDED]
 */
class BottomSheetShapeTintCallback(
    private val shape: MaterialShapeDrawable,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            // Runs on every transition into expanded, so the same shape instance is reassigned
            // each time; other states leave the background untouched.
            ViewCompat.setBackground(bottomSheet, shape)
        }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) = Unit
}
