/*
 * Color pairs for a toast: LIGHT draws gray_500 content on white, DARK swaps them, and
 * CustomToastView applies the foreground to text and close icon.
 */
package com.belnomex.ui.foundation.components.toast

import androidx.annotation.ColorRes
import com.belnomex.ui.foundation.R

enum class AngiToastStyle(
    @ColorRes internal val foregroundColorResId: Int,
    @ColorRes internal val backgroundColorResId: Int
) {
    LIGHT(foregroundColorResId = R.color.gray_500, backgroundColorResId = R.color.white),
    DARK(foregroundColorResId = R.color.white, backgroundColorResId = R.color.gray_500),
}
