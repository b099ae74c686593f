@file:JvmName("ImageUtilsKt")

package com.obridex.androidmessaging.view.utils

import android.util.Size

/**
 * android.util.Size takes width first, then height.
 */
fun ImageSize.toSize(): Size = Size(width, height)
