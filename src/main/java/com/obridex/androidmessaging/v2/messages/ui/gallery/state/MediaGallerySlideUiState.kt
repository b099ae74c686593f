/*
 * One gallery slide, made parcelable through Parcelize: its message, content URI, media kind and
 * load source.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.state

import android.net.Uri
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class MediaGallerySlideUiState(
    val messageSid: String,
    val messageIndex: Long,
    val contentUri: Uri,
    val type: MediaType,
    val source: MediaSource,
) : Parcelable
