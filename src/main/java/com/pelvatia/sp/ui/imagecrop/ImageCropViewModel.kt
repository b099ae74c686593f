/*
 * The crop view's state: a progress visibility and an optional image.
 */
package com.pelvatia.sp.ui.imagecrop

data class ImageCropViewModel(
    val progressVisibility: Int,
    val imageModel: ImageCropModel?
)
