/*
 * Models the photo picker list's rows as a sealed hierarchy where each subclass fixes its
 * PhotoPickerViewType, so a list can branch on viewType and then read that subclass's fields.
 * Click handling travels inside the items as lambdas that default to no-ops.
 */
package com.norrino.pros.profile.projects.photopicker

import android.net.Uri
import android.widget.ImageView

sealed class PickerItem(val viewType: PhotoPickerViewType) {
    data class DefaultItem(val onDefaultImageClick: () -> Unit = {}) :
        PickerItem(PhotoPickerViewType.DEFAULT_IMAGE)

    data class HeaderItem(
        val title: String? = null,
        val subTitle: String? = null,
        val linkText: String? = null,
        val onHeaderLinkClick: () -> Unit = {},
    ) : PickerItem(PhotoPickerViewType.HEADER)

    /**
     * Data class equality also compares the lambda fields, so two items with the same photo data
     * but different callback instances are not equal.
     */
    data class PhotoPickerItem(
        val key: String,
        val photoId: Long? = null,
        val albumPhotoId: Long? = null,
        val showCover: Boolean = false,
        val imageUri: Uri? = null,
        val imageUrl: String? = null,
        val state: State = State.INITIAL_LOADING,
        val onEditImageClick: (PhotoPickerItem) -> Unit = {},
        val onRetryClick: (PhotoPickerItem) -> Unit = {},
        val onDeleteClick: (PhotoPickerItem) -> Unit = {},
        val onPhotoClick: (PhotoPickerItem, ImageView) -> Unit = { _, _ -> },
    ) : PickerItem(PhotoPickerViewType.IMAGE)
}
