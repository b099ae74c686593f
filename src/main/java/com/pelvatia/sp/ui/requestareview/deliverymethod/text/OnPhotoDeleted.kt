package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The photo with [photoId] was removed from the project.
 */
data class OnPhotoDeleted(val photoId: String)
