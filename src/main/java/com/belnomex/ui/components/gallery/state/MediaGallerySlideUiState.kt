/*
 * Describes one gallery slide; Parcelize lets it go into Bundles, and its id drives diffing and
 * remote cache keys.
 */
package com.belnomex.ui.components.gallery.state

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MediaGallerySlideUiState(
  val id: String,
  val contentUri: Uri,
  val type: MediaType,
  val source: MediaSource,
  val filename: String? = null,
) : Parcelable
