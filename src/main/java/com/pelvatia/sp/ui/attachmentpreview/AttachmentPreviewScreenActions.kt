/*
 * Builds an authedAsyncAction that, when run, dispatches ToAttachmentPreviewScreen carrying the
 * given media URI.
 */
package com.pelvatia.sp.ui.attachmentpreview

import android.net.Uri
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.middleware.authedAsyncAction

fun toAttachmentPreviewScreen(mediaUri: Uri) = authedAsyncAction<AppState, Any> {
    dispatch(ToAttachmentPreviewScreen(mediaUri))
}
