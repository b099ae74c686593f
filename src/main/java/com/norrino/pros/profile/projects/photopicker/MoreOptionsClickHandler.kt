package com.norrino.pros.profile.projects.photopicker

import com.norrino.pros.profile.projects.photopicker.PhotoPickerViewObject.PhotoPickerItem

/**
 * Wraps onMoreOptionsClicked as a function value for item callbacks.
 */
internal fun PhotoPickerViewModel.moreOptionsClickHandler(): (PhotoPickerItem) -> Unit =
    { selectedUploadImage ->
        onMoreOptionsClicked(selectedUploadImage)
    }
