/*
 * Holds the photo edit hub screen state: media with index-matched thumbnails, the selected index,
 * the thumbnail list's recycler view state, and a working bitmap and crop mode that stay null
 * until an edit action sets them.
 */
package com.pelvatia.sp.feature.photoedit.domain

import android.graphics.Bitmap
import com.pelvatia.mobile.core.media.NativeMedia
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubScreen
import com.isseiaoki.simplecropview.CropImageView

data class PhotoEditHubState(
  val media: List<NativeMedia> = emptyList(),
  val mediaThumbnails: List<Bitmap> = emptyList(),
  val recyclerViewState: RecyclerViewState = RecyclerViewState(
      PhotoEditHubScreen,
      R.id.photo_edit_thumbnail_recycler_view
  ),
  val selectedMediaIndex: Int = 0,
  val mutationBitmap: Bitmap? = null,
  val cropModeRatio: CropImageView.CropMode? = null
)
