/*
 * Decodes an image Uri into a sampled bitmap and writes it out again as a JPEG in a temporary file
 * in the cache directory, all on the IO dispatcher. Any failure along the way is returned as a
 * failed Result rather than thrown, including an image that cannot be decoded.
 */
package com.obridex.androidmessaging.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageCompressor(
    private val appContext: Context,
    private val imageUtil: ImageUtils,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun compress(imageUri: Uri): Result<File> = withContext(ioDispatcher) {
        runCatching {
            val bitmap = imageUtil.decodeSampledBitmapFromUriForMemorySize(
                appContext.contentResolver,
                imageUri,
                5
            ) ?: error("Could not decode image")
            // A missing display name falls back to new_image. Only a trailing .jpg is stripped, so
            // photo.jpg becomes photo, while photo.png keeps its extension ahead of the added
            // .jpg.
            val name = appContext.contentResolver.getString(imageUri, OpenableColumns.DISPLAY_NAME)
                ?.removeSuffix(".jpg") ?: "new_image"

            // createTempFile inserts a unique part between the prefix and the suffix, so a name of
            // photo gives a file like photo_123.jpg.
            val imageFile = File.createTempFile("${name}_", ".jpg", appContext.cacheDir).apply {
                createNewFile()
                deleteOnExit()
            }

            FileOutputStream(imageFile).use {
                // The bitmap is known to be non-null here; a failed decode has already thrown.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }

            imageFile
        }
    }
}
