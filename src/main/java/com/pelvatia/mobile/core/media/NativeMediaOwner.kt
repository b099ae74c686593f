/*
 * Picks an image from the camera or gallery through RxImagePicker, asking for camera permission
 * first when the camera is the source. It copies the picked content into a cache file, rotates
 * that copy upright from its EXIF orientation and decodes it into a NativeMediaResult. It can also
 * insert a bitmap into the MediaStore gallery with a micro thumbnail, deleting the inserted row if
 * writing fails. The private BitmapUtils object does the decoding, sampling and rotation, and
 * rotation overwrites the file it is given. The companion field imageRequestType is shared state:
 * each pick sets it, and the URI-based orientation fix reads it.
 */
package com.pelvatia.mobile.core.media

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface

import com.pelvatia.mobile.core.Owner
import com.pelvatia.mobile.core.util.Strings
import com.mlsdev.rximagepicker.RxImagePicker
import com.mlsdev.rximagepicker.Sources
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.tbruyelle.rxpermissions.RxPermissions

import io.reactivex.Observable

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import org.threeten.bp.Clock

import timber.log.Timber

/**
 * Requesting media needs an attached view that is an AppCompatActivity, because the picker is
 * built from its support fragment manager.
 */
class NativeMediaOwner(
        private val clock: Clock,
        private val rxPermissions: RxPermissions) : Owner<NativeMediaOwner.Activity>() {

    /**
     * Contract for the attached view; only its context is used, for the content resolver and the
     * cache directory.
     */
    interface Activity {
        val context: Context;
    }

    companion object {
        /**
         * It is null until the first pick and is then overwritten on every pick;
         * fixOrientation(context, imageUri, copyPath) reads it before O to choose where the
         * original image path comes from.
         */
        @JvmField
        var imageRequestType: Sources? = null

        // scales the source down and stores it as a thumbnail of the given image id
        private fun storeThumbnail(
                cr: ContentResolver,
                source: Bitmap,
                id: Long,
                width: Float, height: Float,
                kind: Int): Bitmap? {

            val matrix = Matrix()

            // Each axis gets its own factor, so aspect ratio is not kept; for example, a 512x384
            // source with 50x50 targets gives 0.0977 and 0.1302.
            matrix.setScale(width / source.width, height / source.height)

            val thumb = Bitmap.createBitmap(source, 0, 0,
                    source.width,
                    source.height, matrix,
                    true)

            // The row is tied to the image by IMAGE_ID, and the size columns come from the scaled
            // bitmap rather than from the requested floats.
            val values = ContentValues(4)
            values.put(MediaStore.Images.Thumbnails.KIND, kind)
            values.put(MediaStore.Images.Thumbnails.IMAGE_ID, id.toInt())
            values.put(MediaStore.Images.Thumbnails.HEIGHT, thumb.height)
            values.put(MediaStore.Images.Thumbnails.WIDTH, thumb.width)

            // When the provider refuses the insert, it returns null before anything is compressed.
            val urlThumb = cr.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values) ?: return null

            var thumbOS: OutputStream? = null

            try {
                thumbOS = cr.openOutputStream(urlThumb)

                // Written at maximum JPEG quality; if the resolver gives no stream, the !! throws
                // NullPointerException, which is not caught here but by the caller's catch.
                thumb.compress(Bitmap.CompressFormat.JPEG, 100, thumbOS!!)
            } catch (ex: FileNotFoundException) {
                return null
            } finally {
                try {
                    thumbOS?.close()
                } catch (iox: IOException) {
                }

                // Both bitmaps are recycled on every exit path, including the caller's mini
                // thumbnail passed in as source.
                thumb.recycle()
                source.recycle()
            }

            return thumb
        }
    }

    /**
     * Emits a failure result when camera permission is denied or no view is attached, otherwise
     * one result for the decoded copy; any error while copying or decoding reaches subscribers as
     * onError with a RuntimeException.
     */
    fun requestMediaFrom(requestType: Sources): Observable<NativeMediaResult> {
        // Captured once, before the chain runs, so the whole request uses this one view.
        val activity = view

        val mediaObservable: Observable<NativeMediaResult>
        // Non-camera sources start from a constant true and so skip the permission request.
        var observable: Observable<Boolean> = Observable.just(true)

        if (requestType === Sources.CAMERA) {
            val permission = rxPermissions.request(Manifest.permission.CAMERA)
            // For the camera, the seed is replaced by the permission request converted with
            // toRx().
            observable = permission.toRx()
        }

        mediaObservable = observable
                .flatMap { allowed ->
                    if (allowed && activity != null) {
                        // The cast throws ClassCastException if the view is not an
                        // AppCompatActivity.
                        val supportImagePicker = RxImagePicker.with(
                                (activity as AppCompatActivity).supportFragmentManager)
                        supportImagePicker.requestImage(requestType)
                                .map { uri: Uri ->
                                    try {
                                        // Set before any copying, so even a failed pick leaves
                                        // this as the latest source.
                                        NativeMediaOwner.imageRequestType = requestType
                                        // Throws if the resolver reports no MIME type; the catch
                                        // below wraps that failure.
                                        val mimeType = activity.context.contentResolver.getType(uri)!!
                                        // Every pick reuses the same cache file named copy and
                                        // overwrites the previous copy.
                                        val dst = File(activity.context.cacheDir, "copy")
                                        dst.createNewFile()
                                        var copied = false
                                        try {
                                            // The !! throws if the resolver opens no stream; use
                                            // closes both streams even when copying fails.
                                            activity.context.contentResolver.openInputStream(uri)!!.use { inputStream ->
                                            FileOutputStream(dst).use { out ->
                                            inputStream.copyTo(out)
                                            // Flush and fd sync push the bytes to disk before
                                            // ExifInterface reopens the file by path.
                                            out.flush(); out.fd.sync()
                                            }
                                            }
                                            // After this point, an IOException can only come from
                                            // the orientation fix.
                                            copied = true
                                            BitmapUtils.fixOrientation(dst.absolutePath)
                                        } catch (ioe: IOException) {
                                            // A failed rotation is only logged and decoding still
                                            // runs on the copy; a failed copy is rethrown.
                                            Timber.e(ioe.message)
                                            if (!copied) throw ioe
                                        }
                                        // Decodes the rotated copy at full size; the bitmap may be
                                        // null, and NativeMedia receives it as is.
                                        val bitmap = BitmapUtils.getBitmap(dst.absolutePath)
                                        // The result points at the cache copy, not at the picked
                                        // URI.
                                        val copyUri = Uri.fromFile(dst)
                                        val media = NativeMedia(copyUri, bitmap, mimeType)
                                        NativeMediaResult(nativeMedia = media)
                                    } catch (e: Exception) {
                                        Timber.e("NativeMedia $e")
                                        // Wrapping turns every failure into one RuntimeException,
                                        // which map forwards as onError.
                                        throw RuntimeException(e)
                                    }
                                }
                    } else {
                        // A denied permission or a missing view gives a result with isSuccess
                        // false and no media.
                        Observable.just(NativeMediaResult(isSuccess = false))
                    }
                }
        return mediaObservable
    }

    /**
     * Returns the new gallery URI. It returns null when source is null, when the insert is
     * refused, or when writing fails, and in that last case the inserted row is deleted.
     */
    fun addBitmapToGallery(cr: ContentResolver, source: Bitmap?,
                           title: String, description: String,
                           mimeType: String): Uri? {
        var outputStream: OutputStream? = null

        if (source == null) {
            return null
        }

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, title)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title)
        values.put(MediaStore.Images.Media.DESCRIPTION, description)
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, both from the injected
        // clock; a clock at 5,250 ms stores 5 and 5,250.
        values.put(MediaStore.Images.Media.DATE_ADDED, clock.millis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, clock.millis())

        val imageUri = cr.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values) ?: return null

        try {
            val success = try {
                outputStream = cr.openOutputStream(imageUri)
                // PNG is used when Strings.containsIgnoreCase matches png in the MIME type; every
                // other type is written as JPEG.
                source.compress(
                        if (Strings.containsIgnoreCase(mimeType, "png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                        100,
                        outputStream!!)
                // Closed here, before thumbnails are read back; the finally block closes it a
                // second time.
                outputStream.close()

                // The row id is the numeric last path segment of the inserted URI.
                val id = ContentUris.parseId(imageUri)

                // Asks the media store for a mini thumbnail of the new id; null means none is
                // available.
                val miniThumb = MediaStore.Images.Thumbnails
                        .getThumbnail(cr, id,
                                MediaStore.Images.Thumbnails.MINI_KIND, null)

                // Adds a 50x50 micro thumbnail built from the mini thumbnail, when one is available.
                if (miniThumb != null) storeThumbnail(cr, miniThumb, id, 50F, 50F,
                        MediaStore.Images.Thumbnails.MICRO_KIND)
                true
            } catch (e: Exception) {
                // Any exception during writing or thumbnailing counts as failure.
                false
            }
            return if (success) imageUri else {
                // Removes the partly written gallery row so that no empty entry is left behind.
                cr.delete(imageUri, null, null)
                null
            }

        } finally {
            // Runs on every path, including when compress threw before the earlier close, and
            // ignores close errors.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
        }
    }

    /**
     * Stateless helpers; the rotation helpers overwrite the image file in place.
     */
    private object BitmapUtils {
        /**
         * Upper bound on each side of the bitmap decoded for rotation.
         */
        internal val MAX_IMAGE_WIDTH_OR_HEIGHT = 1800

        fun getBitmap(imagePath: String): Bitmap? {
            return BitmapFactoryInstrumentation.decodeFile(imagePath)
        }

        /**
         * Finds the smallest integer divisor, stepping by one, that brings both sides within the
         * limits; for 4000x3000 against 1800x1800, 2 gives 2000 but 3 gives 1333 and 1000, so 3 is
         * returned.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options, maxWidth: Int, maxHeight: Int): Int {
            var inSampleSize = 1

            val height = options.outHeight
            val width = options.outWidth

            // Images already within the limits keep a sample size of 1.
            if (height > maxHeight || width > maxWidth) {
                while (height / inSampleSize > maxHeight || width / inSampleSize > maxWidth) {
                    inSampleSize++
                }
            }

            Timber.d("raw image size: $width x $height")
            Timber.d("inSampleSize: $inSampleSize")
            return inSampleSize
        }

        // rotates the image file according to its EXIF orientation and resets the EXIF tag
        @Throws(IOException::class)
        fun fixOrientation(imagePath: String) {
            // Reads EXIF from the cache copy; an unreadable file throws IOException, which the
            // caller logs.
            val exifInterface = ExifInterface(imagePath)
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    -1)
            // Only the three rotation values map to degrees; mirrored values, a missing tag (-1)
            // and anything else map to 0.
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                ExifInterface.ORIENTATION_NORMAL -> 0
                else -> 0
            }

            if (degrees > -1) {
                Timber.d("Found orientation in exif data: $degrees")
                // For positive degrees this rewrites the file rotated; for 0 it returns at once.
                normalizeOrientation(imagePath, degrees)
                val values = ContentValues()
                values.put(MediaStore.Images.ImageColumns.ORIENTATION, degrees)
                // Writes the normal orientation value back into the file's EXIF only when degrees
                // is 0.
                if (degrees == 0) {
                    Timber.d("Updating EXIF orientation: $degrees")
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "1")
                    exifInterface.saveAttributes()
                }
            }
        }

        // rotates the copy at copyPath and updates the orientation stored in the media store
        @SuppressLint("NewApi")
        @Throws(IOException::class)
        fun fixOrientation(context: Context, imageUri: Uri, copyPath: String) {
            val projection: Array<out String>
            // From O on, the DATA column is not requested and EXIF is read from the copy instead
            // of the original path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                projection = arrayOf(MediaStore.Images.ImageColumns._ID,
                        MediaStore.Images.ImageColumns.ORIENTATION)
            } else {
                projection = arrayOf(MediaStore.Images.ImageColumns._ID,
                        MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.ORIENTATION)
            }

            val cursor = context.contentResolver.query(imageUri,
                    projection, null, null,
                    null)
            var path: String
            // With no row for the URI there is nothing to fix, and the cursor is closed before
            // returning.
            if (cursor == null || cursor.count == 0) {
                cursor?.close()
                return
            } else {
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                val orientationColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION)
                cursor.moveToFirst()
                val id = cursor.getLong(idColumn)
                // A null stored orientation becomes -1, so it is handled like any other non-zero
                // value and goes through the fix.
                val currentOrientation = if (cursor.isNull(orientationColumn)) -1 else cursor.getInt(orientationColumn)

                if (currentOrientation != 0) {
                    Timber.d("fixing orientation")
                    val exifInterface: android.media.ExifInterface
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        exifInterface = android.media.ExifInterface(copyPath)
                    } else {
                        val imagePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                        // Before O, camera images take their path from the DATA column of this
                        // cursor, while gallery picks resolve it through getImagePath.
                        if (imageRequestType === Sources.CAMERA) {
                            path = cursor.getString(imagePathColumn)
                        } else {
                            path = getImagePath(context, imageUri)
                        }
                        exifInterface = android.media.ExifInterface(path)
                    }
                    val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            -1)
                    val degrees = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        ExifInterface.ORIENTATION_NORMAL -> 0
                        else -> 0
                    }

                    if (degrees > -1) {
                        Timber.d("Found orientation in exif data: $degrees")
                        // The copy is rotated, and whatever normalizeOrientation returns is
                        // written to the media-store row.
                        val normalized = normalizeOrientation(copyPath, degrees)
                        val values = ContentValues()
                        values.put(MediaStore.Images.ImageColumns.ORIENTATION, normalized)
                        // The update matches on _ID, so only the picked row can change; the row
                        // count is only logged.
                        val updateRows = context.contentResolver.update(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                values,
                                MediaStore.Images.ImageColumns._ID + "=?",
                                arrayOf(id.toString()))
                        // When normalized is 0, the EXIF opened above is reset to normal; before O
                        // that is the original file's EXIF, not the copy's.
                        if (normalized == 0) {
                            Timber.d("Updating EXIF orientation: $normalized")
                            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "1")
                            exifInterface.saveAttributes()
                        }
                        Timber.d("Updated $updateRows rows with orientation")
                    }
                }
                cursor.close()
            }
        }

        @Throws(FileNotFoundException::class)
        fun normalizeOrientation(imagePath: String, orientation: Int): Int {
            var orientation = orientation

            if (orientation <= 0) {
                return orientation
            }

            Timber.d("normalizing orientation")
            val maxSide = MAX_IMAGE_WIDTH_OR_HEIGHT
            // Sampling bounds memory before createBitmap allocates a second, rotated bitmap.
            val bitmap = decodeSampledFromFile(imagePath, maxSide, maxSide)
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())

            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.width,
                    bitmap.height,
                    matrix, false)

            orientation = 0
            bitmap.recycle()
            // we're going to go ahead and fix the image as part of our processing here
            // create file if not present
            FileOutputStream(File(imagePath)).use {
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
            }

            rotatedBitmap.recycle()

            return orientation
        }

        /**
         * First decodes only the bounds to learn the size, then decodes for real at the computed
         * sample size.
         */
        fun decodeSampledFromFile(imagePath: String, requestedWidth: Int, requestedHeight: Int): Bitmap {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactoryInstrumentation.decodeFile(imagePath, options)

            options.inSampleSize = calculateInSampleSize(options, requestedWidth, requestedHeight)

            options.inJustDecodeBounds = false
            return BitmapFactoryInstrumentation.decodeFile(imagePath, options)
        }

        // resolves the file path of a gallery image from its document id
        @SuppressLint("Recycle") fun getImagePath(context: Context, uri: Uri): String {
            // Reads the first column of the first row as the document id and keeps the text after
            // the last colon, so image:42 becomes 42.
            var cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor!!.moveToFirst()
            var documentId: String = cursor.getString(0)
            documentId = documentId.substring(documentId.lastIndexOf(':') + 1)
            cursor.close()

            // Looks up the gallery row with that id and returns its DATA column.
            cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Images.Media._ID + " = ? ", arrayOf(documentId), null)
            cursor!!.moveToFirst()
            val path: String = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
            cursor.close()

            return path
        }
    }
}
