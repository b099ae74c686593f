/*
 * Abstract horizontal progress bar tinted with one solid color for both progress and indeterminate
 * modes, which is base_component by default.
 */
package com.belnomex.ui.foundation.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.belnomex.ui.foundation.R

/**
 * Passing progressBarStyleHorizontal as the default style attribute makes this a bar instead of
 * the plain ProgressBar style.
 */
abstract class BaseAngiLinearProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    indicatorColorRes: Int = R.color.base_component
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        val indicatorColorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(
                        context,
                        indicatorColorRes
                )
        )
        progressTintList = indicatorColorStateList
        indeterminateTintList = indicatorColorStateList
    }
}
