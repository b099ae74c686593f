/*
 * Builds the image screen's view model from app state, using the image at the stored position.
 */
@file:JvmName("GalleryImageViewKt")

package com.pelvatia.sp.ui.gallery.image

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

fun toGalleryImageViewModel(state: AppState): GalleryImageViewModel {
    // The list is indexed directly, so the position must be in range. The view's filter ensures
    // this: for example, position 3 with only two images is dropped before this function runs.
    val position = state.imageScreenState.position
    return GalleryImageViewModel(
        image = state.imageScreenState.images[position],
        position = position,
        progressVisibility = state.imageScreenState.isLoading.visibleIfTrue()
    )
}
