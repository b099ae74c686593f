/*
 * Builds a two-argument callback that forwards a photo item and the ImageView passed with it to
 * the view model's onPhotoDetailsRequested.
 */
package com.norrino.pros.profile.projects.photopicker

import android.widget.ImageView
import com.norrino.pros.profile.projects.photopicker.PickerItem.PhotoPickerItem

internal fun PhotoPickerViewModel.photoDetailsClickHandler(): (PhotoPickerItem, ImageView) -> Unit =
    { selectedUploadImage, imageView ->
        onPhotoDetailsRequested(selectedUploadImage, imageView)
    }
