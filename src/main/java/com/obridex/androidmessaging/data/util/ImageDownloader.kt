/*
 * Fetches an image through Glide as a bitmap, re-encodes it as JPEG into the app cache directory
 * under the given filename, and returns a content Uri for that file from a FileProvider. The
 * caller is suspended on the IO dispatcher until one of the two Glide listener callbacks resumes
 * the coroutine with a success or failure Result. When a cache key is given, the url is wrapped so
 * that Glide caches under that key instead of the url text.
 */
package com.obridex.androidmessaging.data.util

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
import com.obridex.androidmessaging.data.error.MediaDownloadFailed
import com.norrino.library.utils.DispatcherProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 *  This class downloads the image given the url, an optional cache key and the filename and shall
 *  return the Uri if it is stored in the cache directory otherwise the failure
 */
class ImageDownloader @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     *  Runs on the IO dispatcher.
     *  Returns an Uri if successful else returns a Throwable
     */
    suspend fun download(
        imageUrl: String,
        cacheKey: String? = null,
        filename: String
    ): Result<Uri> {
        return withContext(dispatcherProvider.io) {
            // suspendCoroutine bridges Glide's callback API. Exactly one listener callback resumes
            // it, because resuming the same continuation a second time throws
            // IllegalStateException.
            suspendCoroutine { continuation ->
                val url: Any = if (cacheKey != null) {
                    // Overriding getCacheKey lets two urls that differ only in, for example, query
                    // parameters share one Glide cache entry when they are given the same key.
                    object : GlideUrl(imageUrl) {
                        override fun getCacheKey(): String {
                            return cacheKey
                        }
                    }
                } else {
                    imageUrl
                }

                // submit() starts the load without a view target. The returned future is not kept,
                // so the result arrives only through the listener.
                Glide.with(appContext)
                    .asBitmap()
                    .load(url)
                    .listener(object :
                        RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A null GlideException is replaced by UnknownError, so
                            // MediaDownloadFailed always receives a non-null cause.
                            continuation.resume(Result.failure(MediaDownloadFailed(e ?: UnknownError())))
                            // Returning true marks the event as handled, so Glide does not also
                            // pass it to the target.
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            val outputFileUri: Result<Uri> = try {
                                // Reusing a filename overwrites the earlier file in the cache
                                // directory.
                                val outputFile = File(appContext.cacheDir, filename)
                                // `use` closes the stream even if compress throws. Quality 100 is
                                // the highest JPEG setting.
                                FileOutputStream(outputFile).use { outputStream ->
                                    resource!!.compress(
                                        Bitmap.CompressFormat.JPEG, 100, outputStream
                                    )
                                }

                                // The authority must match a FileProvider declared for this
                                // package. If it does not, getUriForFile throws, and the catch
                                // below turns that into a failure.
                                val fileUri: Uri = FileProvider.getUriForFile(
                                    appContext,
                                    "${appContext.packageName}.contentproviders.MessagingFileProvider",
                                    outputFile
                                )
                                Result.success(fileUri)
                            } catch (error: Throwable) {
                                Result.failure(error)
                            }

                            continuation.resume(outputFileUri)
                            return true
                        }
                    }).submit()
            }
        }
    }
}
