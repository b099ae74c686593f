package com.pelvatia.sp.data.media

import com.pelvatia.mobile.core.media.NativeMedia

/** A picked media as an upload: no media id and no upload url yet (the upload asks for them). */
fun NativeMedia.toSPMedia(): SPMedia = SPMedia(mediaUri, bitmap, mimeType, 0, null)
