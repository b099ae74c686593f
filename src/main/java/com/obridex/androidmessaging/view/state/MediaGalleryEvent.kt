/*
 * Events for the media gallery, where ShareMedia wraps an Intent used to share media.
 */
package com.obridex.androidmessaging.view.state

import android.content.Intent

sealed class MediaGalleryEvent {
  data class ShareMedia(val shareIntent: Intent) : MediaGalleryEvent()
}
