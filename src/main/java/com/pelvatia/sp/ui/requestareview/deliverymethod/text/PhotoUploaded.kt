package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import com.pelvatia.mobile.core.media.NativeMedia

/**
 * The photo [photoId] was uploaded and stored as [mediaId].
 */
data class PhotoUploaded(val media: NativeMedia, val photoId: String, val mediaId: Long)
