/*
 * Progress bar whose determinate and indeterminate tints share one color, taken from the
 * constructor or, by default, from readIndicatorColor on the context.
 */
package com.belnomex.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt

class AngiCircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @ColorInt indicatorColor: Int = context.readIndicatorColor()
) : ProgressBar(context, attrs) {

    init {
        ColorStateList.valueOf(indicatorColor).also {
            progressTintList = it
            indeterminateTintList = it
        }
    }
}
