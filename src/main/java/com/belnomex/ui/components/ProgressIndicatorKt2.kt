/*
 * Resolves the progress indicator colour from the current theme attribute, falling back to the
 * base_component colour resource when the theme does not set it.
 */
package com.belnomex.ui.components

import android.content.Context

import androidx.core.content.ContextCompat

import com.belnomex.ui.R

/**
 * Default progress indicator color inferred
 * from current theme
 */
public fun angiProgressIndicatorColor(context: Context): Int = context.readIndicatorColor()

public fun Context.readIndicatorColor(): Int = obtainStyledAttributes(
    intArrayOf(R.attr.angiProgressIndicatorColor),
).let { progressAttrs ->
    progressAttrs.getColor(0, ContextCompat.getColor(this, R.color.base_component))
        .also {
            // Recycled only after getColor has read the value; also() still returns that colour.
            progressAttrs.recycle()
        }
}
