/*
 * Picasso transformation that scales a bitmap so its longer side becomes maxSize while keeping the
 * aspect ratio.
 */
package com.pelvatia.sp.ui.messagedetails

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class MaxWidthOrHeight(private val maxSize: Int) : Transformation {

    override fun key(): String {
        return "$maxSize"
    }

    override fun transform(source: Bitmap): Bitmap {
        val isHorizontal = source.width > source.height
        val resized = if (isHorizontal) {
            // Integer math: with maxSize 100, a 400x200 source gives height 100*200/400 = 50.
            val scale = maxSize * source.height / source.width
            Bitmap.createScaledBitmap(source, maxSize, scale, true)
        } else {
            val scale = maxSize * source.width / source.height
            Bitmap.createScaledBitmap(source, scale, maxSize, true)
        }
        // Picasso expects the source to be recycled only when a different bitmap is returned.
        if (resized != source) {
            source.recycle()
        }
        return resized
    }
}
