/*
 * Handles an upload error by dispatching UploadImageError and then a snackbar that shows the
 * network-error string from the creator's resources.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.UploadImageError
import com.pelvatia.sp.ui.snackbar.ShowSnackbar

internal class UploadImageErrorDispatcher(
        private val asyncAction: AsyncAction<AppState>,
        private val creator: HomeScreenActionCreator
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        asyncAction.dispatch(UploadImageError)
        // The throwable is neither shown nor passed on: any cause produces the same message, read
        // through creator.resources on each call.
        asyncAction.dispatch(
                ShowSnackbar(
                        creator.resources.getString(R.string
                                .snackbar_network_error),
                        0)
        )
    }
}
