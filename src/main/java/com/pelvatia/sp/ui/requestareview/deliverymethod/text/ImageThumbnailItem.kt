package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import android.graphics.Bitmap

/**
 * One photo of the project list with its upload flags.
 */
data class ImageThumbnailItem(
    val bitmap: Bitmap,
    val loading: Boolean,
    val error: Boolean
)
