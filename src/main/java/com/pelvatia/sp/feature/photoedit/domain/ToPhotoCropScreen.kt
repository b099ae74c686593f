package com.pelvatia.sp.feature.photoedit.domain

import android.graphics.Bitmap
import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop.PhotoEditHubCropScreen

/** Opens the crop screen on a copy of the selected photo, in free form. */
data class ToPhotoCropScreen(val bitmap: Bitmap) : NavigateTo(PhotoEditHubCropScreen)
