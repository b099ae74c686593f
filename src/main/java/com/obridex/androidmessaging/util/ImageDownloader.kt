/*
 * Downloads an image through Glide, writes it as a JPEG into the app cache directory and returns a
 * content Uri for it from the messaging FileProvider. suspendCoroutine turns Glide's listener
 * callbacks into a single Result. A failed load becomes MediaDownloadFailed, and a failed file
 * write or Uri lookup is caught by runCatching. Both callbacks return true, so Glide does not also
 * hand the result on to its target.
 */
package com.obridex.androidmessaging.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obridex.androidmessaging.v2.core.data.error.MediaDownloadFailed

import java.io.File
import java.io.FileOutputStream

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageDownloader(
    private val appContext: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun download(imageUrl: String, cacheKey: String? = null, filename: String): Result<Uri> {
        return withContext(ioDispatcher) {
            suspendCoroutine { continuation ->
                Glide.with(appContext)
                    .asBitmap()
                    .load(
                        (if (cacheKey != null) object : GlideUrl(imageUrl) {
                            override fun getCacheKey(): String = cacheKey
                        } else imageUrl) as Any
                    ).listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {

                            // A null exception is replaced by UnknownError, so the failure always
                            // carries a cause.
                            continuation.resume(Result.failure(MediaDownloadFailed(e ?: UnknownError())))
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            val destinationFileUri = runCatching {
                                // Write the resource to disk
                                val file = File(appContext.cacheDir, filename)
                                // The file name is used as given, so an existing cache file with
                                // the same name is overwritten.
                                FileOutputStream(file).use { outputStream ->
                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                                }

                                // The authority is built from the package name and has to match a
                                // declared provider. If it does not, getUriForFile throws, and
                                // runCatching turns that into a failed Result.
                                FileProvider.getUriForFile(
                                    appContext,
                                    "${appContext.packageName}.contentproviders.MessagingFileProvider",
                                    file
                                )
                            }
                            continuation.resume(destinationFileUri)
                            return true
                        }
                    }).submit()
            }
        }
    }
}
