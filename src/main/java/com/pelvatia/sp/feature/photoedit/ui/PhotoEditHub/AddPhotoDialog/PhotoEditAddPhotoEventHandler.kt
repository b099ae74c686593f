/*
 * Handles the add-photo warning dialog's events. Close and cancel just navigate back. Continue
 * logs the tap and asks for camera permission. Once the user answers, it closes the dialog and,
 * only if permission was granted, opens a bottom sheet offering gallery or camera upload.
 * Analytics calls read the store's state at the moment of each event.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.AddPhotoDialog

import android.Manifest
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.bottomsheet.list.BottomSheetListItem
import com.pelvatia.mobile.core.ui.bottomsheet.list.ShowListBottomSheet
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.photoedit.domain.PhotoEditActions
import com.tbruyelle.rxpermissions.RxPermissions
import javax.inject.Inject

/**
 * One instance per application scope, shared by every dialog the component injects.
 */
@ApplicationScope
class PhotoEditAddPhotoEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val actions: PhotoEditActions,
    private val rxPermissions: RxPermissions
) {
    // Dialog Events
    fun onDialogShown() {
        PhotoEditAddPhotoDialogAnalytics.onDialogShown(analytics, store.currentState())
    }

    // Button taps
    fun onCloseTapped() {
        store.dispatch(GoBack())
    }

    /**
     * Cancel behaves exactly like close.
     */
    fun onCancelTapped() {
        store.dispatch(GoBack())
    }

    fun onContinueTapped() {
        PhotoEditAddPhotoDialogAnalytics.onContinueTapped(analytics, store.currentState())

        // The result arrives asynchronously, and the dialog stays up until the user answers the
        // system prompt.
        rxPermissions.request(Manifest.permission.CAMERA)
            .subscribe { permissionsGranted ->
                store.dispatch(GoBack())
                // The GoBack above runs on grant and denial alike, so a denial ends with the
                // dialog closed and nothing else shown.
                if (permissionsGranted) {
                    // Each item pairs an icon and label with the action built here from
                    // PhotoEditActions.
                    val list = listOf(
                        BottomSheetListItem(
                            R.drawable.ic_photo_library_black_24px,
                            R.string.gallery_photo_library_label,
                            actions.photoUploadFromGallery()
                        ),
                        BottomSheetListItem(
                            R.drawable.ic_add_a_photo_black_24px,
                            R.string.gallery_take_photo_label,
                            actions.photoUploadFromCamera()
                        )
                    )
                    store.dispatch(ShowListBottomSheet(R.string.gallery_bottom_sheet_title, list))
                }
            }
    }
}
