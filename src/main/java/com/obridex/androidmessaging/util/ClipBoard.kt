/*
 * Puts plain text or a content Uri onto the system clipboard as the primary clip, replacing
 * whatever clip was there before. The ClipboardManager is looked up from the application context
 * on each access rather than kept in a field.
 */
package com.obridex.androidmessaging.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ClipBoard @Inject constructor(
    @ApplicationContext private val appContext: Context
) {

    private val clipBoardManager: ClipboardManager
        get() {
            return appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }

    fun copy(text: String) {
        // Both kinds of clip carry an empty label.
        val clip: ClipData = ClipData.newPlainText("", text)
        clipBoardManager.setPrimaryClip(clip)
    }

    fun copy(uri: Uri) {
        // newUri takes the content resolver so it can look up the Uri's MIME type for the clip
        // description.
        val clip = ClipData.newUri(appContext.contentResolver, "", uri)
        clipBoardManager.setPrimaryClip(clip)
    }
}
