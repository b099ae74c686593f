/*
 * Opening the preview also sets its state. The reducer replaces the whole screen state with the
 * uri from the navigation action and leaves the state as it is for every other action.
 */
package com.pelvatia.sp.ui.attachmentpreview

import android.net.Uri
import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens the preview of one attachment. */
data class ToAttachmentPreviewScreen(val mediaUri: Uri) : NavigateTo(AttachmentPreviewScreen)

fun reduceAttachmentPreviewScreenState(state: AttachmentPreviewScreenState, action: Any): AttachmentPreviewScreenState =
    when (action) {
        is ToAttachmentPreviewScreen -> AttachmentPreviewScreenState(action.mediaUri)
        else -> state
    }
