/*
 * Converts an ImageSize to an android.util.Size with the same width and height.
 */
@file:JvmName("ImageUtilsKt")

package com.obridex.androidmessaging.util

import android.util.Size
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
fun ImageSize.toSize(): Size {
    return Size(width, height)
}
