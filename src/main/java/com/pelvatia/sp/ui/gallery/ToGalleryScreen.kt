package com.pelvatia.sp.ui.gallery

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.ui.gallery.domain.Image

/** Opens the gallery showing the given images. */
data class ToGalleryScreen(val images: List<Image>) : NavigateTo(GalleryScreen)

/** Opens the gallery in edit mode over the given images. */
data class ToGalleryScreenForEdit(val images: List<Image>) : NavigateTo(GalleryScreen)

/** Opens the gallery again after an upload; its images come from the gallery refresh that follows. */
object ToGalleryScreenFromRefresh : NavigateTo(GalleryScreen)
