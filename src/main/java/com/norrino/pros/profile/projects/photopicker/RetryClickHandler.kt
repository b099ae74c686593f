/*
 * Builds a callback that hands the tapped photo item to the view model's retryUpload.
 */
package com.norrino.pros.profile.projects.photopicker

import com.norrino.pros.profile.projects.photopicker.PickerItem.PhotoPickerItem

internal fun PhotoPickerViewModel.retryClickHandler(): (PhotoPickerItem) -> Unit =
    { selectedUploadImage ->
        retryUpload(selectedUploadImage)
    }
