package com.pelvatia.sp.ui.imagecrop

import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens the crop screen on a picked image. */
data class ToImageCropScreen(val model: ImageCropModel) : NavigateTo(ImageCropScreen)

/** Opens the crop screen on a picked image; onCompleteAction is dispatched when the crop is saved. */
data class ToImageCropScreenWithCompletion(val model: ImageCropModel, val onCompleteAction: Any?) : NavigateTo(ImageCropScreen)
