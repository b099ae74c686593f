package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import com.pelvatia.mobile.core.media.NativeMedia

/**
 * A project photo: uploading until the server gives it a [mediaId].
 */
data class PhotoUpload(
    val photoId: String,
    val media: NativeMedia,
    val uploading: Boolean,
    val mediaId: Long? = null,
    val error: Boolean = false
)
