package com.pelvatia.sp.feature.photoedit.domain

import android.graphics.Bitmap

/** Drops the crop made so far and starts again from bitmap, in free form. */
data class ResetPhoto(val bitmap: Bitmap)
