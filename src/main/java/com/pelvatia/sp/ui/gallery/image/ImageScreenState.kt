/*
 * Holds the images shown, the selected position and a loading flag.
 */
package com.pelvatia.sp.ui.gallery.image

import com.pelvatia.sp.ui.gallery.domain.Image

data class ImageScreenState(
    val images: List<Image> = emptyList(),
    val position: Int = 0,
    val isLoading: Boolean = false
)
