/*
 * Pairs a foreground and a background color resource for a toast, which CustomToastBar.make passes
 * into CustomToastView.bind.
 */
package com.belnomex.ui.components.toast

import androidx.annotation.ColorRes
import com.belnomex.ui.R

enum class AngiToastStyle(
    @ColorRes internal val foregroundColorResId: Int,
    @ColorRes internal val backgroundColorResId: Int
) {
    LIGHT(foregroundColorResId = R.color.gray_500, backgroundColorResId = R.color.white),
    /**
     * Swaps the two colors of LIGHT.
     */
    DARK(foregroundColorResId = R.color.white, backgroundColorResId = R.color.gray_500)
}
