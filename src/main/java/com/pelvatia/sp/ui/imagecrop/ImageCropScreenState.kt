package com.pelvatia.sp.ui.imagecrop

data class ImageCropScreenState(
    // model to contain required properties to render the crop screen
    val imageCropModel: ImageCropModel? = null,
    // True if the crop image has been requested
    val isLoading: Boolean = false,
    val onCompleteAction: Any? = null
)
