/*
 * Turns a gallery screen state into view-ready values: Android View visibility constants, plus the
 * image lists and edit flag passed through unchanged. The secondary constructor derives every
 * visibility from the state.
 */
package com.pelvatia.sp.ui.gallery

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import android.view.View
import com.pelvatia.sp.ui.gallery.domain.Image

/**
 * Without the state, the defaults show the empty view and add button and hide content and
 * progress; images and selectedImages must always be given.
 */
data class GalleryViewModel(
    val images: List<Image>,
    val contentVisibility: Int = View.GONE,
    val emptyVisibility: Int = View.VISIBLE,
    val isEditMode: Boolean = false,
    val selectedImages: List<Image>,
    val addButtonVisibility: Int = View.VISIBLE,
    val progressVisibility: Int = View.GONE
) {
    /**
     * While loading only the progress shows; afterwards the images or the empty view. Adding is
     * offered outside edit mode.
     */
    constructor(state: GalleryScreenState) : this(
        images = state.images,
        contentVisibility = visibleIfTrue(!state.isLoading && state.images.isNotEmpty()),
        emptyVisibility = visibleIfTrue(!state.isLoading && state.images.isEmpty()),
        isEditMode = state.isEditMode,
        selectedImages = state.selectedImages,
        addButtonVisibility = visibleIfTrue(!state.isEditMode),
        progressVisibility = visibleIfTrue(state.isLoading)
    )
}
