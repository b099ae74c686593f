/*
 * Builds a per-item callback that hands the chosen photo item to the view model's
 * onPhotoItemSelected.
 */
package com.norrino.pros.profile.projects.photopicker

import com.norrino.pros.profile.projects.photopicker.PickerItem.PhotoPickerItem

internal fun PhotoPickerViewModel.moreOptionsClickHandler(): (PhotoPickerItem) -> Unit =
    { selectedUploadImage ->
        onPhotoItemSelected(selectedUploadImage)
    }
