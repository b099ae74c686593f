/*
 * Holds one thumbnail bitmap and whether that thumbnail is currently selected.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub

import android.graphics.Bitmap

data class ImageThumbnailItem(
    val bitmap: Bitmap,
    val selected: Boolean
)
