/*
 * Error handler for the add-business flow: for any Throwable it stops loading, then shows a fixed
 * error dialog. The error itself is never inspected, so every failure gets the same message.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.sp.data.redux.AppState

internal class AddBusinessErrorAlert(
        private val action: AsyncAction<AppState>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        action.dispatch(StopLoading)
        action.dispatch(ShowAlertDialog(
                content = "Something went wrong. Please try again.",
                title = "Error",
                positiveButtonText = "Ok"))
    }
}
