/*
 * Holds the preview screen's media URI; null, the default, means no image to show.
 */
package com.pelvatia.sp.ui.attachmentpreview

import android.net.Uri

data class AttachmentPreviewScreenState(
        val mediaUri: Uri? = null
)
