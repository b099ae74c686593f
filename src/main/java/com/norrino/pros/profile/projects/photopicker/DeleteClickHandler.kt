/*
 * Builds a callback that passes the tapped photo item to the view model's removeItem.
 */
package com.norrino.pros.profile.projects.photopicker

import com.norrino.pros.profile.projects.photopicker.PickerItem.PhotoPickerItem

internal fun PhotoPickerViewModel.deleteClickHandler(): (PhotoPickerItem) -> Unit =
    { selectedUploadImage ->
        removeItem(selectedUploadImage)
    }
