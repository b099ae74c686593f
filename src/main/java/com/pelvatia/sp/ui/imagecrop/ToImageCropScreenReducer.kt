/*
 * Updates the image crop screen state. Both navigation actions install a new model and stop
 * loading, and the plain one also clears onCompleteAction. An upload request swaps in the uploaded
 * uri and starts loading, a response or error stops loading, and other actions leave the state
 * unchanged.
 */
package com.pelvatia.sp.ui.imagecrop

import com.pelvatia.sp.ui.editprofilecontactinfo.UploadLogoError
import com.pelvatia.sp.ui.editprofilecontactinfo.UploadLogoRequest
import com.pelvatia.sp.ui.editprofilecontactinfo.UploadLogoResponse

fun reduceImageCropScreenState(state: ImageCropScreenState, action: Any): ImageCropScreenState =
  when (action) {
    is ToImageCropScreen -> {
      state.copy(imageCropModel = action.model, isLoading = false, onCompleteAction = null)
    }
    is ToImageCropScreenWithCompletion -> {
      state.copy(
        imageCropModel = action.model,
        isLoading = false,
        onCompleteAction = action.onCompleteAction
      )
    }
    is UploadLogoRequest -> {
      // With no current model, imageCropModel stays null, but isLoading still turns true.
      state.copy(
        imageCropModel = state.imageCropModel?.copy(uri = action.uri),
        isLoading = true
      )
    }
    is UploadLogoResponse,
    is UploadLogoError -> {
      state.copy(isLoading = false)
    }
    else -> state
  }
