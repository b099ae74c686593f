/*
 * Immutable snapshot of the gallery's images, edit-mode flag, selection and loading flag, which
 * defaults to an empty, idle gallery.
 */
package com.pelvatia.sp.ui.gallery

import com.pelvatia.sp.ui.gallery.domain.Image

data class GalleryScreenState (
        val images: List<Image> = emptyList<Image>(),
        val isEditMode: Boolean = false,
        val selectedImages: List<Image> = emptyList<Image>(),
        val isLoading: Boolean = false
)
