package com.pelvatia.sp.ui.gallery.image

import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.ui.gallery.domain.Image

/**
 * Passes images and position on unchanged; position is not range-checked here.
 */
fun toImageScreen(images: List<Image>, position: Int) = asyncAction<AppState> {
    dispatch(ToImageScreen(images, position))
}

/** The pager moved to the image at position. */
data class ImageScreenTabChanged(val position: Int)
