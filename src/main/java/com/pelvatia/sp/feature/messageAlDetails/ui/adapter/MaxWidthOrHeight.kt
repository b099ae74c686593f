/*
 * Picasso transformation that scales a bitmap so its longer side becomes maxSize, keeping the
 * aspect ratio, and recycles the source once it has been replaced.
 */
package com.pelvatia.sp.feature.messageAlDetails.ui.adapter

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class MaxWidthOrHeight(private val maxSize: Int) : Transformation {
    override fun key(): String = maxSize.toString()

    override fun transform(source: Bitmap): Bitmap {
        val isHorizontal = source.width > source.height
        // For example, maxSize 300 on a 400x200 source gives 300x150, while square sources take
        // this branch and come out maxSize by maxSize.
        val width = if (isHorizontal) maxSize else maxSize * source.width / source.height
        val height = if (isHorizontal) maxSize * source.height / source.width else maxSize
        val scaled = Bitmap.createScaledBitmap(source, width, height, true)
        if (scaled != source) {
            source.recycle()
        }
        return scaled
    }
}
