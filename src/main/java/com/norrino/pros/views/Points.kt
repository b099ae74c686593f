/*
 * Bundles a start position, an end position and a Paint into one immutable value.
 */
package com.norrino.pros.views

import android.graphics.Paint

data class Points(val startPosition: Float,
    val endPosition: Float,
    val paintObject: Paint

)
