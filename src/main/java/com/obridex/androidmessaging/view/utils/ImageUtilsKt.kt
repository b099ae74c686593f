/*
 * Converts an ImageSize to android.util.Size, passing width first and height second.
 */
@file:JvmName("ImageUtilsKt")

package com.obridex.androidmessaging.view.utils

import android.util.Size
import com.obridex.androidmessaging.util.ImageSize

fun ImageSize.toSize(): Size = Size(width, height)
