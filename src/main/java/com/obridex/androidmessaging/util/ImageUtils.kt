package com.obridex.androidmessaging.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.sqrt

@Instrumented
object ImageUtils {

    /**
     * Calculates the sample size value to use by BitmapFactory to load the Bitmap with at least
     * the required width and height.
     *
     * The sample size value will be a power of 2, meaning the returned Bitmap will contain
     * 1/sampleSize of the pixels in each dimension. It will always be at minimum size of 1.
     *
     * Example: if the BitmapFactory.Options provided has an [outWidth][BitmapFactory.Options.outWidth]
     * of 1920, and an [outHeight][BitmapFactory.Options.outHeight] of 1080 and the
     * [requiredDimensions] width is 320, and its height is 240, the resulting sample size would be 4,
     * producing a Bitmap with 480x270 (1/4 the resolution of the original in each dimension).
     */
    fun calculateInSampleSizeForDimensions(
        options: BitmapFactory.Options,
        requiredDimensions: ImageSize
    ): Int {
        val (height: Int, width: Int) = options.outHeight to options.outWidth

        // The image already fits within both required dimensions, so it is decoded at full size.
        if (height <= requiredDimensions.height && width <= requiredDimensions.width) {
            return 1
        }

        var inSampleSize = 1
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        // Doubling stops before either decoded dimension would fall below the requirement.
        // Example: 4000x3000 with 1000x1000 required gives 2 (2000x1500), because 1500 / 2 = 750
        // is below 1000.
        while ((halfHeight / inSampleSize) >= requiredDimensions.height &&
            (halfWidth / inSampleSize) >= requiredDimensions.width
        ) {
            inSampleSize *= 2
        }

        return inSampleSize
    }

    /**
     * The multiplier applied to the pixel count when estimating the decoded bitmap size in memory.
     */
    private const val MEMORY_OVERHEAD_MULTIPLIER = 4

    fun calculatePixelScaleForMemorySize(
        options: BitmapFactory.Options,
        requiredSizeInMB: Int
    ): Float {
        val scale = 1.0f

        // Estimate in MB at 4 bytes per pixel. Example: 1000x1000 is about 3.81 MB.
        val megabytes = options.outWidth * options.outHeight *
                MEMORY_OVERHEAD_MULTIPLIER.toFloat() / 1024f / 1024f

        return if (megabytes > requiredSizeInMB) {
            sqrt(requiredSizeInMB / megabytes)
        } else {
            scale
        }
    }

    fun calculateScaledDimensionsForMemorySize(
        options: BitmapFactory.Options,
        requiredSizeInMB: Int
    ): ImageSize {
        val scale = calculatePixelScaleForMemorySize(options, requiredSizeInMB)

        // A scale of 1.0 keeps the original dimensions when the estimate fits within the budget.
        val width = (options.outWidth * scale).toInt()
        val height = (options.outHeight * scale).toInt()

        return ImageSize(width, height)
    }

    fun decodeSampledBitmapFromUri(
        contentResolver: ContentResolver,
        uri: Uri,
        requiredDimensions: ImageSize
    ): Bitmap? {
        try {
            val options = BitmapFactory.Options()
            // With this flag set, the first pass fills only outWidth and outHeight and returns no
            // bitmap.
            options.inJustDecodeBounds = true
            contentResolver.openInputStream(uri).use { inputStream ->
                BitmapFactoryInstrumentation.decodeStream(inputStream, null, options)
            }

            options.inSampleSize = calculateInSampleSizeForDimensions(
                options,
                requiredDimensions
            )

            // This must be reset, or the second decode would again return no bitmap.
            options.inJustDecodeBounds = false

            // A fresh stream is opened because the bounds pass already consumed the first one.
            contentResolver.openInputStream(uri).use { inputStream ->
                return BitmapFactoryInstrumentation.decodeStream(inputStream, null, options)
            }
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is caught here. Other IOExceptions reach the caller.
            messagingLog.e(e)
        }

        return null
    }

    fun decodeSampledBitmapFromUriForMemorySize(
        contentResolver: ContentResolver,
        uri: Uri,
        requiredSizeInMB: Int
    ): Bitmap? {
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            contentResolver.openInputStream(uri).use { inputStream ->
                BitmapFactoryInstrumentation.decodeStream(inputStream, null, options)
            }

            // The memory budget is turned into target dimensions, so the sample size stays a power
            // of 2.
            options.inSampleSize = calculateInSampleSizeForDimensions(
                options, calculateScaledDimensionsForMemorySize(options, requiredSizeInMB)
            )

            options.inJustDecodeBounds = false

            contentResolver.openInputStream(uri).use { inputStream ->
                return BitmapFactoryInstrumentation.decodeStream(inputStream, null, options)
            }
        } catch (e: FileNotFoundException) {
            messagingLog.e(e)
        }

        return null
    }

    fun decodeThumbnailFromUri(
        contentResolver: ContentResolver,
        uri: Uri,
        requiredDimensions: ImageSize
    ): Bitmap? {
        try {
            // loadThumbnail exists only on API 29 and above.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                contentResolver.loadThumbnail(
                    uri, requiredDimensions.toSize(), null
                )

            } else {

                decodeSampledBitmapFromUri(contentResolver, uri, requiredDimensions)

            }
        } catch (exception: IOException) {
            // This also catches IOExceptions thrown by the fallback decode path.
            messagingLog.e(exception)
        }

        return null
    }
}
