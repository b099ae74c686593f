/*
 * Turns the gallery view's events into store dispatches: back, the add-images sheet, opening one
 * image, toggling edit mode, and selecting, unselecting or deleting images. The add, image and
 * edit taps log analytics first, so each event sees the state as it was before its action. Work
 * beyond navigation and selection is built by GalleryScreenActionCreator or toImageScreen.
 */
package com.pelvatia.sp.ui.gallery

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.bottomsheet.list.BottomSheetListItem
import com.pelvatia.mobile.core.ui.bottomsheet.list.ShowListBottomSheet
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.gallery.domain.Image
import com.pelvatia.sp.ui.gallery.image.toImageScreen
import javax.inject.Inject

@ApplicationScope
class GalleryViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val screenActionCreator: GalleryScreenActionCreator
) {
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    /** Images come from the photo library or the camera. */
    fun onAddImagesButtonClicked() {
        GalleryScreenAnalytics.onAddImageTapped(analytics, store.currentState())
        // Both actions are built now, when the sheet is requested, and travel inside its items;
        // the photo library item comes first.
        val listItems = listOf(
            BottomSheetListItem(R.drawable.ic_photo_library_black_24px, R.string.edit_profile_photo_library, screenActionCreator.toPhotoLibrary()),
            BottomSheetListItem(R.drawable.ic_add_a_photo_black_24px, R.string.edit_profile_take_photo, screenActionCreator.toTakePhoto()))
        store.dispatch(ShowListBottomSheet(R.string.gallery_add_images, listItems))
    }

    fun onImageClicked(position: Int) {
        GalleryScreenAnalytics.onImageTapped(analytics, store.currentState())
        // The position is passed on unchanged, together with the whole current image list; nothing
        // here checks that it is in range.
        store.dispatch(toImageScreen(store.currentState().galleryScreenState.images, position))
    }

    fun onEditImagesTapped() {
        GalleryScreenAnalytics.onEditTapped(analytics, store.currentState())
        store.dispatch(ChangeGalleryEditMode())
    }

    fun deleteSelectedImages() {
        // No images are passed in; which ones are deleted is left to the action creator.
        store.dispatch(screenActionCreator.deleteSelectedMedia())
    }

    fun onUnselectedImageSelected(image: Image) {
        store.dispatch(GalleryImageSelected(image))
    }

    fun onSelectedImageUnselected(image: Image) {
        store.dispatch(GalleryImageUnselected(image))
    }
}
