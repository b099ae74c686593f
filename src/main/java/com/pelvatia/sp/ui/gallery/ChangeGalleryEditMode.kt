package com.pelvatia.sp.ui.gallery

import com.pelvatia.sp.ui.gallery.domain.Image

/**
 * The default is true, so constructing it with no argument asks for edit mode.
 */
data class ChangeGalleryEditMode (
    val isEditMode: Boolean = true
)

/** The image joins the selection made in edit mode. */
data class GalleryImageSelected(val image: Image)

data class GalleryImageUnselected(val image: Image)
