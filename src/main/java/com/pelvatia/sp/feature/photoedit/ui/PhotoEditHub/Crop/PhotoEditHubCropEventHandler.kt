/*
 * Turns crop-screen taps into store actions and analytics events. Each handler dispatches its
 * action first and reads store.currentState() for analytics only afterwards. Done sends SavePhoto,
 * then reports analytics, then sends GoBack. Back sends only GoBack, so no SavePhoto goes out and
 * nothing is reported.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop

import android.graphics.Bitmap
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.photoedit.domain.PhotoEditActions
import com.pelvatia.sp.feature.photoedit.domain.ResetPhoto
import com.pelvatia.sp.feature.photoedit.domain.SavePhoto
import com.isseiaoki.simplecropview.CropImageView
import javax.inject.Inject

@ApplicationScope
class PhotoEditHubCropEventHandler @Inject constructor(
    private val actions: PhotoEditActions,
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics
) {

    fun onCropModeButtonTapped(ratio: CropImageView.CropMode) {
        // The crop-mode action is built by PhotoEditActions, not constructed here as ResetPhoto
        // and SavePhoto are.
        store.dispatch(actions.onCropModeButtonTapped(ratio))
        // ratio.name sends the enum constant's name as the analytics value.
        PhotoEditHubCropAnalytics.onCropModeButtonTapped(analytics, store.currentState(), ratio.name)
    }

    fun onCropTapped(bitmap: Bitmap) {
        // The cropped bitmap also goes through PhotoEditActions before it is dispatched.
        store.dispatch(actions.setCroppedPhoto(bitmap))
        PhotoEditHubCropAnalytics.onCropTapped(analytics, store.currentState())
    }

    /** Starts the crop again from the photo as it was before this screen. */
    fun onResetTapped(bitmap: Bitmap) {
        store.dispatch(ResetPhoto(bitmap))
        PhotoEditHubCropAnalytics.onResetTapped(analytics, store.currentState())
    }

    /** Leaves without keeping the crop. */
    fun onBackArrowTapped() {
        store.dispatch(GoBack())
    }

    /** Keeps the cropped photo and returns to the editor. */
    fun onDoneTapped() {
        store.dispatch(SavePhoto)
        PhotoEditHubCropAnalytics.onDoneTapped(analytics, store.currentState())
        // GoBack comes last, after SavePhoto and its analytics event.
        store.dispatch(GoBack())
    }
}
