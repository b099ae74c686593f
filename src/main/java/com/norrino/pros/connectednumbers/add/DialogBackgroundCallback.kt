/*
 * Bottom sheet callback that sets the given drawable as the sheet's background once the sheet
 * becomes expanded. Sliding and every other state do nothing, so the background remains after the
 * sheet leaves the expanded state.
 */
package com.norrino.pros.connectednumbers.add

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable

class DialogBackgroundCallback(
    private val dialogBackground: MaterialShapeDrawable
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // hide background when full screen
            BottomSheetBehavior.STATE_EXPANDED -> {
                ViewCompat.setBackground(bottomSheet, dialogBackground)
            }

            else -> Unit
        }
    }
}
