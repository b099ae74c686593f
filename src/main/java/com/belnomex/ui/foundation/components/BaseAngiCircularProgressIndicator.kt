/*
 * Abstract spinner-style progress bar that paints its determinate and indeterminate drawing in one
 * solid color, which is base_component unless a subclass passes another color resource.
 */
package com.belnomex.ui.foundation.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.belnomex.ui.foundation.R

abstract class BaseAngiCircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    indicatorColorRes: Int = R.color.base_component
) : ProgressBar(context, attrs) {

    /**
     * A single-color state list gives the same tint in every view state.
     */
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
