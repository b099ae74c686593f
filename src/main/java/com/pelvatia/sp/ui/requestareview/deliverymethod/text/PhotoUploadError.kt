package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import com.pelvatia.mobile.core.media.NativeMedia

/**
 * The upload of photo [photoId] failed.
 */
data class PhotoUploadError(val media: NativeMedia, val photoId: String)
