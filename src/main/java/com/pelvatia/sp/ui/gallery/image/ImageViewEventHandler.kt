/*
 * Handles the single-image screen. Back dispatches GoBack, and delete dispatches whatever
 * ImageScreenActionCreator builds for the given image.
 */
package com.pelvatia.sp.ui.gallery.image

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.gallery.domain.Image
import javax.inject.Inject

@ApplicationScope
class ImageViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val screenActionCreator: ImageScreenActionCreator,
    private val analytics: ALAnalytics
) {
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun deleteImage(image: Image) {
        // No GoBack follows the delete here, so the handler itself does not leave the screen.
        store.dispatch(screenActionCreator.deleteImage(image))
    }
}
