/*
 * Turns a shareable message's media attachment into a Uri, returning every outcome as a Result
 * instead of throwing. map first checks that the media and its content type are present, then
 * picks a path by MIME prefix. Images, and form-urlencoded content, go through toImageUri, which
 * resolves the media URL and passes the URL, sid and filename to ImageDownloader. Video and all
 * other types fail with UnsupportedOperationException.
 */
package com.obridex.androidmessaging.view.mappers

import android.net.Uri
import com.obridex.androidmessaging.data.error.FetchMediaUrlFailed
import com.obridex.androidmessaging.data.util.ImageDownloader
import com.obridex.androidmessaging.domain.AsyncMapper
import com.obridex.androidmessaging.url
import com.obridex.androidmessaging.view.model.ShareableMessageContent
import com.twilio.conversations.Media
import javax.inject.Inject
import kotlin.text.startsWith

class MediaToUri @Inject constructor(
    private val imageDownloader: ImageDownloader,
) : AsyncMapper<ShareableMessageContent.Media, Result<Uri>> {

    override suspend fun map(from: ShareableMessageContent.Media): Result<Uri> {
        val media = from.media
        val mediaType = media?.contentType
        // A missing media object or content type both give a FetchMediaUrlFailed failure.
        if (media == null || mediaType == null) {
            return Result.failure(FetchMediaUrlFailed(NullPointerException("Media is null")))
        }

        return when {
            // The match ignores case, so "IMAGE/PNG" takes the image path.
            mediaType.startsWith("image/", ignoreCase = true) ||
                mediaType.startsWith("application/x-www-form-urlencoded", ignoreCase = true) -> {
                val filename = from.filename
                toImageUri(media, filename)
            }

            mediaType.startsWith("video/", ignoreCase = true) -> toVideoUri(media)

            else -> Result.failure(UnsupportedOperationException("Mimetype $mediaType not supported!"))
        }
    }

    private fun toVideoUri(media: Media): Result<Uri> {
        return Result.failure(UnsupportedOperationException("Video not supported!"))
    }

    private suspend fun toImageUri(
        media: Media,
        filename: String,
    ): Result<Uri> {
        // If the URL lookup fails, its error is returned at once and no download is attempted.
        val url = media.url().getOrElse { return Result.failure(it) }
        return imageDownloader.download(url, media.sid, filename)
    }
}
