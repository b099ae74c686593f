/*
 * Builds a chooser intent that shares one content URI with another app, typed by the MimeType
 * enum, which defaults to images.
 */
package com.obridex.androidmessaging.util

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object MediaIntentFactory {

    fun createShareIntent(uri: Uri, mimeType: MimeType = MimeType.Image, title: String? = null): Intent {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The URI goes into ClipData as well as EXTRA_STREAM, so the read-URI grant below
            // applies to it.
            clipData = ClipData.newRawUri("", uri)
            putExtra(Intent.EXTRA_STREAM, uri)
            type = mimeType.type
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        return Intent.createChooser(intent, title)
    }

    @Instrumented
    enum class MimeType(val type: String) {
        Image("image/*"),
        Video("video/*")
    }
}
