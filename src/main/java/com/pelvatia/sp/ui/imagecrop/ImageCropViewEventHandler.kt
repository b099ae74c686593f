/*
 * Turns image crop screen events into store dispatches. Back dispatches GoBack, and save builds an
 * SPMedia and dispatches the upload action made by the action creator.
 */
package com.pelvatia.sp.ui.imagecrop

import android.graphics.Bitmap
import android.net.Uri
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.media.SPMedia
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class ImageCropViewEventHandler
@Inject
constructor(
  private val store: Store<AppState, Any>,
  private val screenActionCreator: ImageCropScreenActionCreator,
) {

  fun toolbarBackTapped() {
    store.dispatch(GoBack())
  }

  fun onSaveImagedClicked(uri: Uri, bitmap: Bitmap) {
    // The original uri and mime type come from the current screen state and are null when no model
    // is set; the saved image's uri goes to the upload action separately.
    val imageCropModel = store.currentState().imageCropScreenState.imageCropModel
    val media =
      SPMedia(imageCropModel?.uri, bitmap, imageCropModel?.mimeType, 0L, null)
    store.dispatch(screenActionCreator.uploadImage(uri, media))
  }
}
