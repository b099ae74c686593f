/*
 * Holds a thumbnail bitmap together with its loading and error flags.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import android.graphics.Bitmap

data class ThumbnailViewModel(
    val bitmap: Bitmap,
    val loading: Boolean,
    val error: Boolean
)
