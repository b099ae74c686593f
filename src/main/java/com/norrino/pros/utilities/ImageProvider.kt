/*
 * Turns images the user picks into files in the app cache directory and makes downscaled copies of
 * them. createPickImageIntent limits the picker to the listed image types. resizeUri copies a
 * picked Uri to the cache, either byte for byte or re-encoded as JPEG. resize decodes a file
 * through Glide at a target size and writes a JPEG or PNG copy. Both file methods return cold
 * flows, so no work runs until the flow is collected, and each emits one file.
 */
package com.norrino.pros.utilities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.projects.photopicker.data.ImageMimeType
import com.norrino.pros.profile.projects.photopicker.data.UnsupportedImageFormatException
import com.norrino.pros.utilities.di.ResourceProvider
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.DateTime

@Singleton
@Instrumented
class ImageProvider @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val glide: RequestManager
) : ImageResizer {

    override fun getImageDimensions(imageFile: File): Pair<Int, Int> {
        BitmapFactory.Options().run {
            // Only the header is read, so no pixel memory is allocated; if the file can't be
            // decoded, width and height stay at -1.
            inJustDecodeBounds = true
            BitmapFactoryInstrumentation.decodeFile(imageFile.absolutePath, this)
            return outWidth to outHeight
        }
    }

    override fun getFilePath(uri: Uri): String {
        // Returns the MIME type, not a path; resizeUri takes the extension from it.
        return resourceProvider.getMimeType(uri)
    }

    override fun createPickImageIntent(): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    ImageMimeType.JPEG.fullMimeType(),
                    ImageMimeType.PNG.fullMimeType(),
                    ImageMimeType.GIF.fullMimeType(),
                    ImageMimeType.X_ADOBE_DNG.fullMimeType(),
                    ImageMimeType.HEIC.fullMimeType(),
                    ImageMimeType.HEIF.fullMimeType()
                )
            )
    }

    override fun resizeUri(uri: Uri): Flow<File> = flow {
        // For example, "image/png" becomes "png".
        val fileExtension = getFilePath(uri).removePrefix("image/")
        // Two calls in the same millisecond get the same name, so one file overwrites the other.
        val fileName = "photo-${DateTime.now().millis}"

        // The stream is opened before the format check, so every branch below must close it,
        // including the unsupported one.
        val imageStream = resourceProvider.openUriStream(uri)

        if (ImageMimeType.startsWithBasicImageExtension(fileExtension)) { // basic format, just copy to cache directory
            val photoFile = File(resourceProvider.getCacheDirectory(), "$fileName.$fileExtension")

            // The nested use blocks close both streams even if the copy throws.
            imageStream.use { input ->
                FileOutputStream(photoFile).use { output ->
                    input.copyTo(output)
                }
            }

            emit(photoFile)
        } else if (ImageMimeType.isHeifOrDngExtension(fileExtension)) {
            // convert to JPEG
            val originalBitmap = BitmapFactoryInstrumentation.decodeStream(imageStream)
            // The whole image is decoded into memory before it is written out.
            imageStream.close()

            val photoFile = File(resourceProvider.getCacheDirectory(), "$fileName.jpeg")

            val output = FileOutputStream(photoFile)
            // Quality 100 is the highest JPEG setting; the output is a .jpeg file whatever the
            // source format was.
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            output.flush()
            output.close()

            emit(photoFile)
        } else {
            imageStream.close()
            // The exception is thrown inside the flow, so the collector receives it.
            throw UnsupportedImageFormatException(fileExtension)
        }
    }

    /*
     * Downscales the given photo file.
     *
     * Note that the returned photo file will always be named with either "jpeg" or "png" extension. This means that if
     * you pass a big photo file with "heif" extension, the returned file extension will be "jpeg". Likewise for GIF,
     * we return PNG. Hence use this method only when you're sure that the input file is not HEIF or GIF and the output
     * image type is not important.
     */
    override fun resize(
        bigImageFile: File,
        targetWidth: Int,
        targetHeight: Int,
        preserveAspectRatio: Boolean,
        onlyScaleDown: Boolean,
        quality: Int
    ): Flow<File> = flow {
        // get() blocks the collecting thread until Glide finishes decoding. Skipping both caches
        // makes every call decode the file fresh.
        val inputFileBitmap = glide
            .asBitmap()
            .load(bigImageFile)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE) // skip caching the resized images
            .override(targetWidth, targetHeight)
            .submit()
            .get()

        // For example, "IMG.JPG" maps to "jpeg", while "gif" or "webp" map to "png".
        val extensionWithoutDot = when (bigImageFile.extension.lowercase(Locale.getDefault())) {
            "jpeg",
            "jpg" -> "jpeg"
            else -> "png"
        }

        // For example, photo-123.jpg becomes photo-123-resized.jpeg. Resizing the same input again
        // overwrites the earlier result.
        val resizedFile = File(
            resourceProvider.getCacheDirectory(),
            "${bigImageFile.nameWithoutExtension}-resized.$extensionWithoutDot"
        )

        FileOutputStream(resizedFile).use {
            // PNG is lossless and ignores quality; the value only affects JPEG output.
            inputFileBitmap.compress(
                if (extensionWithoutDot == "jpeg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
                quality,
                it
            )
        }

        emit(resizedFile)
    }
}
