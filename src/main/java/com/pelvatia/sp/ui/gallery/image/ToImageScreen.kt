package com.pelvatia.sp.ui.gallery.image

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.ui.gallery.domain.Image

/** Opens one image of the gallery, at its position in images. */
data class ToImageScreen(val images: List<Image>, val position: Int) : NavigateTo(ImageScreen)
