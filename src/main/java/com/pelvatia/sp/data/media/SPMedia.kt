/*
 * Holds one media item's fields and derives a name from the URI's last path segment, an API Media
 * value, and a file extension from them.
 */
package com.pelvatia.sp.data.media

import android.graphics.Bitmap
import android.net.Uri

import com.pelvatia.mobile.api.vo.Media

data class SPMedia(val mediaUri: Uri?,
                   val bitmap: Bitmap?,
                   val mimeType: String?,
                   val mediaId: Long,
                   val putUrl: String?) {
    private val mimeImageFileExtensions: Map<String, String> = mapOf(
            "image/jpeg" to ".jpeg",
            "image/png" to ".png",
            "image/jif" to ".jif"
        )

    val name: String? get() = mediaUri?.lastPathSegment

    /**
     * A null URI is sent as the text "null", name fills three of the Media fields, and mediaId is
     * narrowed from Long to Int.
     */
    fun getMedia(): Media = Media.create(mediaUri?.toString() ?: "null", name, name, mimeType, name, mediaId.toInt())

    /**
     * A null MIME type, or one outside the three listed image types, gives an empty extension.
     */
    val fileExtension: String get() = mimeImageFileExtensions[mimeType] ?: ""

}
