/*
 * Reacts to a failed upload with the same pair of actions as UploadImageErrorDispatcher:
 * UploadImageError first, then a network-error snackbar.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.UploadImageError
import com.pelvatia.sp.ui.snackbar.ShowSnackbar

internal class UploadImageFailureDispatcher(
        private val asyncAction: AsyncAction<AppState>,
        private val creator: HomeScreenActionCreator
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // The throwable is ignored, so whatever the cause, the user sees the same network-error
        // message.
        asyncAction.dispatch(UploadImageError)
        asyncAction.dispatch(
                ShowSnackbar(
                        creator.resources.getString(R.string
                                .snackbar_network_error),
                        0)
        )
    }
}
