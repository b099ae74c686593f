package com.obridex.androidmessaging.util

/**
 * Simple holder for image dimensions.
 */
data class ImageSize(val width: Int, val height: Int)
