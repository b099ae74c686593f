package com.obridex.androidmessaging.view.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import com.obridex.androidmessaging.util.ImageSize
import com.obridex.androidmessaging.util.toSize
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.FileNotFoundException
import java.io.IOException
import timber.log.Timber
import kotlin.math.sqrt

object ImageUtils {

    /**
     * Retrieves an appropriate thumbnail for the passed in [uri]
     * with maximum dimensions specified by [requiredDimensions]
     *
     * For API 29 and above, this can be loaded directly from the content provider
     * Below API level 29, we need to load the Bitmap, and create a scaled down version
     * of it based on the max desired dimensions
     *
     * This technique saves memory by removing from the heap the large image and keeping
     * in memory only the requested size
     */
    fun decodeThumbnailFromUri(
        contentResolver: ContentResolver,
        uri: Uri,
        requiredDimensions: ImageSize
    ): Bitmap? {
        return try {
            // loadThumbnail exists only from API 29 (Q); older devices decode the full image with
            // downsampling instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentResolver.loadThumbnail(uri, requiredDimensions.toSize(), null)
            } else {
                decodeSampledBitmapFromUri(contentResolver, uri, requiredDimensions)
            }
        } catch (fnf: IOException) {
            // Any IOException from either branch ends here as null, including a
            // FileNotFoundException for a missing uri.
            Timber.e(fnf)
            null
        }
    }

    /**
     * Returns a bitmap decoded from the resource represented by the passed in [uri]
     * scaled down so the its dimensions fit within the area specified by [requiredDimensions]
     *
     * Decoding factor controlled by this table
     *  |  |  |
     *  +--+--+
     *  |1 |2 |
     *  +--+--+
     */
    fun decodeSampledBitmapFromUri(
        contentResolver: ContentResolver,
        uri: Uri,
        requiredDimensions: ImageSize
    ): Bitmap? {
        val options = BitmapFactory.Options()
        try {
            // The first pass reads only outWidth and outHeight. No pixel memory is allocated, and
            // decodeStream returns null here.
            options.inJustDecodeBounds = true
            contentResolver.openInputStream(uri).use { inputStream ->
                BitmapFactoryInstrumentation.decodeStream(
                    inputStream,
                    null,
                    options
                )
            }

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSizeForDimensions(
                options,
                requiredDimensions
            )

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false

            // A second stream is opened because use closed the first one after the bounds pass.
            return contentResolver.openInputStream(uri).use { inputStream ->
                BitmapFactoryInstrumentation.decodeStream(
                    inputStream,
                    null,
                    options
                )
            }
        } catch (fnf: FileNotFoundException) {
            // Only FileNotFoundException is caught here; other IOExceptions pass up to the caller.
            Timber.e(fnf)
        }
        return null
    }


    /**
     * Calculates an appropriate inSampleSize value (starting with:1)
     * based on the [options] that recovers the desired parameter [requiredDimensions]
     *
     *
     *  |  |  |
     *  +--+--+
     *  |1 |2 |
     *  +--+--+
     *
     *
     * Decoding factor controlled by this table
     * And given by this formula
     *
     *        (original image dimension / 2)/sampleSize >= requiredDimension
     */
    fun calculateInSampleSizeForDimensions(
        options: BitmapFactory.Options,
        requiredDimensions: ImageSize
    ): Int {
        // The result is always a power of two and at least 1, where 1 means no downsampling.
        var inSampleSize = 1

        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        // An image already within both bounds keeps 1.
        if (height > requiredDimensions.height || width > requiredDimensions.width) {

            // Calculate half of the height and width
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (
                (halfHeight / inSampleSize) >= requiredDimensions.height
                && (halfWidth / inSampleSize) >= requiredDimensions.width
            ) {
                // Example: a 4000x3000 image with a 500x500 request has halves 2000 and 1500. The
                // loop goes 1, 2, 4, then stops because 1500/4 = 375 < 500. It returns 4 and
                // decodes to about 1000x750, with both sides still at or above the request.
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Will return a bitmap representing the resource specified by the passed in [uri]
     * decoded in a way that will not exceed then maximum in-memory size specified by [requiredSizeInMB]
     *
     * Scaling the image memory usage (as the bytes of the resource increase) grows quadratically but the
     * scale factor grows linearly
     */
    fun decodeSampledBitmapFromUriForMemorySize(
        contentResolver: ContentResolver,
        uri: Uri,
        requiredSizeInMB: Int
    ): Bitmap? {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        try {
            // This uses the same two-pass decode as decodeSampledBitmapFromUri, but the target
            // dimensions come from a memory budget.
            options.inJustDecodeBounds = true
            contentResolver.openInputStream(uri).use { inputStream ->
                BitmapFactoryInstrumentation.decodeStream(
                    inputStream,
                    null,
                    options
                )
            }

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSizeForDimensions(
                options,
                requiredDimensions = calculateScaledDimensionsForMemorySize(options, requiredSizeInMB)
            )

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false

            return contentResolver.openInputStream(uri).use { inputStream ->
                BitmapFactoryInstrumentation.decodeStream(
                    inputStream,
                    null,
                    options
                )
            }
        } catch (fnf: FileNotFoundException) {
            Timber.e(fnf)
        }
        return null
    }

    /**
     * Scale the dimensions [options] given [requiredSizeInMB] to be the maximum in megabytes
     * Bytes per pixel = 4 (32 bit bitmaps, 8 bits per channel)
     *
     * Memory usage is
     * 4 * outWidth * outHeight / 1024 / 1024 (in MB)
     */
    fun calculateScaledDimensionsForMemorySize(
        options: BitmapFactory.Options,
        requiredSizeInMB: Int
    ): ImageSize {
        val scale = calculatePixelScaleForMemorySize(
            options, requiredSizeInMB
        )
        // Both axes use the same factor, so the aspect ratio is kept; toInt truncates.
        return ImageSize((options.outWidth * scale).toInt(), (options.outHeight * scale).toInt())
    }

    /**
     * This function calculates a pixel scale from the memory usage of the bitmap
     * given the passed in [options] which reflect the dimensions of the original image
     */
    fun calculatePixelScaleForMemorySize(
        options: BitmapFactory.Options,
        requiredSizeInMB: Int
    ): Float {
        // Calculate size of bitmap memory used
        val memBytes: Float =
            options.outWidth * options.outHeight * 4.0f / 1024.0f / 1024.0f // in Megabytes
        // Example: 4000x3000 is about 45.8 MB. With a 10 MB budget the scale is sqrt(10 / 45.8) ≈
        // 0.467, giving target dimensions of about 1869x1402.
        return if (memBytes > requiredSizeInMB) {
            sqrt(requiredSizeInMB / memBytes)
        } else {
            // Within budget the dimensions stay unchanged, so inSampleSize becomes 1.
            1.0f
        }
    }
}
