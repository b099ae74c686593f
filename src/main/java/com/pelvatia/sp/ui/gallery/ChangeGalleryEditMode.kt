package com.pelvatia.sp.ui.gallery

/**
 * The default is true, so constructing it with no argument asks for edit mode.
 */
data class ChangeGalleryEditMode (
    val isEditMode: Boolean = true
)
