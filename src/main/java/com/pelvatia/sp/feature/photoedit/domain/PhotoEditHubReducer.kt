/*
 * Reduces the photo edit hub state for each action. Loading media replaces the list, resets the
 * selection to the first item and rebuilds the thumbnails. Rotate and crop actions change only a
 * separate working bitmap, and saving copies that bitmap into the selected media item. RotatePhoto
 * and SavePhoto return the state unchanged until one of the screen, crop or reset actions has set
 * the working bitmap. Any unmatched action goes to the recycler view reducer.
 */
package com.pelvatia.sp.feature.photoedit.domain

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ThumbnailUtils
import com.pelvatia.mobile.core.media.NativeMedia
import com.pelvatia.sp.ui.messages.reduceRecyclerViewState
import com.isseiaoki.simplecropview.CropImageView

fun reducePhotoEditHubState(state: PhotoEditHubState, action: Any): PhotoEditHubState =
  when (action) {
    is ToPhotoEditHub -> {
      val media = listOf(*action.images)
      state.copy(
        media = media,
        mediaThumbnails = media.createThumbnails(),
        selectedMediaIndex = 0
      )
    }
    is ToPhotoRotateScreen -> state.copy(mutationBitmap = action.bitmap)
    is RotatePhoto -> state.reduceRotatePhoto()
    is SavePhoto -> state.reduceSavePhoto()
    is ChooseNewPhoto -> {
      val media = listOf(action.image)
      state.copy(
        media = media,
        mediaThumbnails = media.createThumbnails(),
        selectedMediaIndex = 0
      )
    }
    is ToPhotoCropScreen -> state.copy(
      mutationBitmap = action.bitmap,
      cropModeRatio = CropImageView.CropMode.FREE
    )
    is CropModeChosen -> state.copy(cropModeRatio = action.ratio)
    is SetCroppedPhoto -> state.copy(mutationBitmap = action.bitmap)
    is ResetPhoto -> state.copy(
      mutationBitmap = action.bitmap,
      cropModeRatio = CropImageView.CropMode.FREE
    )
    else -> state.copy(recyclerViewState = reduceRecyclerViewState(state.recyclerViewState, action))
  }

/**
 * Throws if any media item has a null bitmap, so every item passed here must carry one; each
 * thumbnail is a 67 by 67 scaled, centered crop.
 */
private fun List<NativeMedia>.createThumbnails() = map {
    ThumbnailUtils.extractThumbnail(it.bitmap!!, 67, 67)
  }

private fun PhotoEditHubState.reduceSavePhoto(): PhotoEditHubState {
  val bitmap = mutationBitmap
  // Only the item at the selected index gets the new bitmap, then thumbnails are rebuilt for the
  // whole list so they stay aligned with it.
  return if (bitmap != null) copy(media = media.mapIndexed { index, media ->
      if (index == selectedMediaIndex) media.copy(bitmap = bitmap) else media
    }).let { it.copy(mediaThumbnails = it.media.createThumbnails()) }
  else this
}

private fun PhotoEditHubState.reduceRotatePhoto(): PhotoEditHubState {
  val bitmap = mutationBitmap
  return if (bitmap != null) {
      // Turns the working bitmap 90 degrees clockwise each call, so a 400x300 bitmap becomes
      // 300x400 and four calls restore the start orientation.
      val matrix = Matrix().apply { postRotate(90f) }
      val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
      copy(mutationBitmap = rotated)
    } else this
}
