package com.pelvatia.sp.feature.photoedit.domain

/** Turns the photo being edited by 90 degrees. */
object RotatePhoto
