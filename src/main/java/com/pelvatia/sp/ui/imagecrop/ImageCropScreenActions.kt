/*
 * Opens the crop screen by dispatching its navigation action with the given model.
 */
package com.pelvatia.sp.ui.imagecrop

import com.pelvatia.sp.middleware.asyncAction

fun toImageCropScreen(
    model: ImageCropModel
) = asyncAction {
    dispatch(ToImageCropScreen(model))
}
