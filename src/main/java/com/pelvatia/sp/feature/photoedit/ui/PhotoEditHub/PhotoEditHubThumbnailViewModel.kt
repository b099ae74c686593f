/*
 * Holds a thumbnail bitmap and whether it is the selected one.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub

import android.graphics.Bitmap

data class PhotoEditHubThumbnailViewModel(
    val bitmap: Bitmap,
    val isSelectedItem: Boolean
)
