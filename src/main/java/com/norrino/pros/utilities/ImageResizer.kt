/*
 * Declares the contract for picking images and resizing them; resizing returns its output files as
 * a Flow.
 */
package com.norrino.pros.utilities

import android.content.Intent
import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.Flow

interface ImageResizer {
    fun getImageDimensions(imageFile: File): Pair<Int, Int>
    fun getFilePath(uri: Uri): String
    fun createPickImageIntent(): Intent
    fun resizeUri(uri: Uri): Flow<File>
    /**
     * The defaults ask to keep the aspect ratio, only scale down, and encode at quality 90.
     */
    fun resize(
        bigImageFile: File,
        targetWidth: Int,
        targetHeight: Int,
        preserveAspectRatio: Boolean = true,
        onlyScaleDown: Boolean = true,
        quality: Int = 90
    ): Flow<File>
}
