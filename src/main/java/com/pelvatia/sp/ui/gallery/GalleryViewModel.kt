package com.pelvatia.sp.ui.gallery

import android.view.View
import com.pelvatia.sp.ui.gallery.domain.Image

/**
 * Defaults describe an empty gallery: content and progress hidden, empty view and add button
 * shown.
 */
data class GalleryViewModel(
    val images: List<Image>,
    val contentVisibility: Int = View.GONE,
    val emptyVisibility: Int = View.VISIBLE,
    val isEditMode: Boolean = false,
    val selectedImages: List<Image>,
    val addButtonVisibility: Int = View.VISIBLE,
    val progressVisibility: Int = View.GONE
)
