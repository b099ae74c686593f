package com.pelvatia.sp.feature.photoedit.domain

import android.graphics.Bitmap

/** The crop frame was applied: bitmap is what it kept. */
data class SetCroppedPhoto(val bitmap: Bitmap)
