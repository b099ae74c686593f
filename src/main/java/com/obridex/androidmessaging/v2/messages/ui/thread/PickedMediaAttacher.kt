/*
 * Loads picked URIs into attachments and passes the surviving ones to the view model.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import android.net.Uri

suspend fun MessageThreadFragment.attachPickedMedia(uris: List<Uri>) {
    viewModel.attachMedia(loadMediaAttachments(uris))
}
