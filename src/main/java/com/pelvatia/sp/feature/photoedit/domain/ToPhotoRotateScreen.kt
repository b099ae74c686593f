package com.pelvatia.sp.feature.photoedit.domain

import android.graphics.Bitmap
import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate.PhotoEditHubRotateScreen

/** Opens the rotate screen on a copy of the selected photo. */
data class ToPhotoRotateScreen(val bitmap: Bitmap) : NavigateTo(PhotoEditHubRotateScreen)
