package com.pelvatia.sp.ui.gallery.image

import com.pelvatia.sp.data.redux.api.mobile.DeleteImageError
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageRequest
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageResponse
import com.pelvatia.sp.data.redux.api.mobile.SetCurrentImagePosition

/**
 * Reducer function responsible for updating [ImageScreenState] based on the action received from the store.
 */
fun reduceImageScreenState(state: ImageScreenState, action: Any): ImageScreenState = when (action) {
  is ToImageScreen -> ImageScreenState(action.images, action.position)
  is SetCurrentImagePosition -> state.copy(position = action.position)
  is DeleteImageRequest -> state.copy(isLoading = true)
  is DeleteImageResponse -> state.copy(isLoading = false)
  is DeleteImageError -> state.copy(isLoading = false)
  is ImageScreenTabChanged -> state.copy(position = action.position)
  else -> state
}
