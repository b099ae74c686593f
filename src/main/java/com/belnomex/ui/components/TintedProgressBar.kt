/*
 * A horizontal-style ProgressBar that paints its progress and indeterminate drawables with one
 * colour, passed in or read by default through context.readIndicatorColor().
 */
package com.belnomex.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt

class TintedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @ColorInt indicatorColor: Int = context.readIndicatorColor(),
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        // One colour is used for every view state.
        val colorStateList = ColorStateList.valueOf(indicatorColor)
        progressTintList = colorStateList
        indeterminateTintList = colorStateList // Don't need? But just in case.
    }
}
