/*
 * Folds gallery actions into a new GalleryScreenState and returns the given state for any action
 * it does not match. Navigation actions build a fresh state. Requests set the loading flag, and
 * each listed response or error clears it. Selecting appends an image, which may duplicate it, and
 * unselecting removes its first occurrence.
 */
package com.pelvatia.sp.ui.gallery

import com.pelvatia.sp.data.redux.api.gateway.spprofile.SPGalleryError
import com.pelvatia.sp.data.redux.api.gateway.spprofile.SPGalleryRequest
import com.pelvatia.sp.data.redux.api.gateway.spprofile.SPGalleryResponse
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageError
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageRequest
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageResponse
import com.pelvatia.sp.data.redux.api.mobile.UploadImageError
import com.pelvatia.sp.data.redux.api.mobile.UploadImageRequest
import com.pelvatia.sp.data.redux.api.mobile.UploadImageResponse

internal fun reduceGalleryScreenState(state: GalleryScreenState, action: Any) =
    when (action) {
        is ToGalleryScreen -> GalleryScreenState(images = action.images)
        is ToGalleryScreenForEdit -> GalleryScreenState(images = action.images, isEditMode = true)
        is DeleteImageRequest, is UploadImageRequest, is SPGalleryRequest -> state.copy(isLoading = true)
        is DeleteImageResponse -> {
            // A deletion empties the selection but keeps the image list; only an SPGalleryResponse
            // replaces the images.
            state.copy(isLoading = false, selectedImages = listOf())
        }
        is ChangeGalleryEditMode -> {
            // Switching edit mode either way drops the selection, so each switch starts with
            // nothing selected.
            state.copy(isEditMode = action.isEditMode, selectedImages = listOf())
        }
        is GalleryImageSelected -> state.copy(selectedImages = state.selectedImages.plus(action.image))
        is GalleryImageUnselected -> state.copy(selectedImages = state.selectedImages.minus(action.image))
        is DeleteImageError, is UploadImageResponse, is UploadImageError, is SPGalleryError -> state.copy(isLoading = false)
        is SPGalleryResponse -> state.copy(images = action.images, isLoading = false)
        else -> state
    }
