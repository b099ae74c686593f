/*
 * Pairs a media content Uri with its MIME type string.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.net.Uri

data class MediaAttachment(
    val uri: Uri,
    val mimeType: String
)
