/*
 * Encodes an SPMedia's bitmap in memory and sends it with an HTTP PUT to the media's own URL,
 * reporting the result as an Observable. The upload runs synchronously inside uploadMedia, before
 * anyone subscribes, so callers must keep it off the main thread. A png mime subtype selects PNG
 * encoding and any other subtype selects JPEG. A missing mime type, bitmap or URL, a thrown
 * network error and a non-success response all become an ExternalMediaException error rather than
 * a throw.
 */
package com.pelvatia.sp.api

import android.graphics.Bitmap

import com.pelvatia.sp.data.media.SPMedia
import com.pelvatia.mobile.core.util.Preconditions

import io.reactivex.Observable

import java.io.ByteArrayOutputStream

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

class RealExternalMediaApi private constructor(builder: OkHttpClient.Builder): ExternalMediaApi {
    /**
     * Built once at construction, so every upload shares this client.
     */
    private val httpClient = Preconditions.notNull(builder, "httpClient").build()

    override fun uploadMedia(spMedia: SPMedia): Observable<SPMedia> {
        return try {
            val mediaType = spMedia.mimeType!!.toMediaType()
            val outputStream = ByteArrayOutputStream()
            // For example, image/png gives PNG, while image/jpeg or image/webp gives JPEG, both at
            // quality 100.
            spMedia.bitmap!!.compress(if (mediaType.subtype == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, outputStream)
            val bitmapData = outputStream.toByteArray()

            // Sends the encoded bitmap bytes as the PUT body
            val requestBody = object : RequestBody() {
                override fun contentType(): MediaType = mediaType
                // The byte array is fully encoded before this point, so the exact length is known
                // in advance.
                override fun contentLength(): Long = bitmapData.size.toLong()
                override fun writeTo(sink: BufferedSink) {
                    sink.write(bitmapData)
                }
            }
            val request = Request.Builder().url(spMedia.putUrl!!).put(requestBody).build()

            val call = httpClient.newCall(request)
            val response = call.execute()
            outputStream.close()
            // use closes the response whether or not the status is successful.
            val success = response.use { it != null && it.isSuccessful }
            if (success) {
                Observable.just(spMedia)
            } else {
                Observable.error(ExternalMediaException(ExternalMediaException.EXCEPTION_UPLOAD_FAILED))
            }
        } catch (ex: Exception) {
            Observable.error(ExternalMediaException(ExternalMediaException.EXCEPTION_UPLOAD_FAILED, ex))
        }
    }

    class ExternalMediaException : RuntimeException {
        constructor(message: String) : super(message)
        constructor(message: String, e: Exception)
                : super(message, e)
        companion object {
            val EXCEPTION_UPLOAD_FAILED = "Failed to upload media"
        }
    }

    companion object {
        /**
         * This is the only way to get an instance, because the constructor is private.
         */
        fun create(builder: OkHttpClient.Builder): ExternalMediaApi = RealExternalMediaApi(builder)
    }
}
