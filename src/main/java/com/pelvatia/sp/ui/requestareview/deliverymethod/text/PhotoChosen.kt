package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import com.pelvatia.mobile.core.media.NativeMedia

/**
 * A photo was picked for the project; [photoId] names it until its upload ends.
 */
data class PhotoChosen(val nativeMedia: NativeMedia, val photoId: String)
