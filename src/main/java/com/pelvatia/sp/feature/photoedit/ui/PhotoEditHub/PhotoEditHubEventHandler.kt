/*
 * Turns taps on the photo edit hub into store dispatches paired with analytics events. Every
 * handler reads the shared store's current state for its analytics call. Rotate, crop and camera
 * dispatch first and log afterwards. Delete logs before it decides whether to show its
 * confirmation dialog, and upload logs before it dispatches.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.media.SPMedia
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.photoedit.domain.PhotoEditActions
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.AddPhotoDialog.ShowPhotoEditAddPhotoDialog
import com.pelvatia.sp.middleware.asyncAction
import javax.inject.Inject

@ApplicationScope
class PhotoEditHubEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val actions: PhotoEditActions
) {

    fun onCameraIconTapped() {
        store.dispatch(ShowPhotoEditAddPhotoDialog)
        PhotoEditHubScreenAnalytics.onAddNewPhotoTapped(analytics, store.currentState())
    }

    fun onRotateTapped() {
        store.dispatch(actions.onRotateTapped())
        PhotoEditHubScreenAnalytics.onRotateTapped(analytics, store.currentState())
    }

    fun onCropTapped() {
        store.dispatch(actions.onCropTapped())
        PhotoEditHubScreenAnalytics.onCropTapped(analytics, store.currentState())
    }

    fun onDeleteTapped() {
        PhotoEditHubScreenAnalytics.onDeleteIconTapped(analytics, store.currentState())
        PhotoEditHubScreenAnalytics.onDeleteDialogShown(analytics, store.currentState())
        // The confirmation dialog is dispatched only when the hub holds at most one photo, so with
        // sizes 0 or 1; with two or more photos nothing further happens here.
        if (store.currentState().photoEditHubState.media.size <= 1) {
            store.dispatch(
                ShowAlertDialog(
                    title = "Are you sure you want to delete this photo?",
                    negativeButtonText = "Delete",
                    positiveButtonText = "Cancel",
                    negativeButtonAction = asyncAction {
                        // Runs only when the Delete button, wired as the negative button, is
                        // pressed; the tap event is sent before the delete action goes out through
                        // the async action's own dispatch.
                        PhotoEditHubScreenAnalytics.onDeleteTapped(analytics, store.currentState())
                        dispatch(actions.deletePhotoTapped())
                    }
                )
            )
        }
    }

    fun onUploadTapped() {
        PhotoEditHubScreenAnalytics.onUploadTextTapped(analytics, store.currentState())
        // getOrNull makes an empty media list or an out-of-range selected index skip the upload
        // without throwing.
        store.currentState().photoEditHubState.let { state ->
            state.media.getOrNull(state.selectedMediaIndex)?.let {
                // Copies the selected item's URI, bitmap and MIME type into a new SPMedia for the
                // upload action.
                store.dispatch(actions.uploadImage(SPMedia(it.mediaUri, it.bitmap, it.mimeType, 0L, null)))
            }
        }
    }
}
