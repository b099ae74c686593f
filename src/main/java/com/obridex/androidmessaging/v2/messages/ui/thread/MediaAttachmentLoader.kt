/*
 * Loads content URIs concurrently into image attachments, logging and dropping any URI that fails.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private suspend fun Fragment.loadMediaAttachment(
    uri: Uri
): MediaAttachment? {
    return try {
        // need to take permission to read when app is restarted
        requireContext().contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        val contentType = requireContext().contentResolver.getType(uri)
        // A null or non-image type throws at !! and lands in the catch, so "video/mp4" yields
        // null.
        MediaAttachment(
            uri = uri,
            mimeType = contentType!!.takeIf { it.startsWith("image") }!!
        )
    } catch (e: Throwable) {
        // Catching here means one bad URI never fails the sibling loads in the scope.
        messagingLog.e(e, "Error attaching media to message")
        null
    }
}

internal suspend fun Fragment.loadMediaAttachments(
    uris: List<Uri>
): List<MediaAttachment> {
    return coroutineScope {
        // Awaits all loads in input order, then drops the nulls left by failed URIs.
        uris.map { uri ->
            async { loadMediaAttachment(uri) }
        }.awaitAll().filterNotNull()
    }
}
