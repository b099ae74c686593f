package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.api.gateway.exception.GatewayApiException
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import retrofit2.HttpException

/**
 * The handler to handle errors from creating a user, including a 409 for an existing email.
 */
internal class CreateUserErrorHandler(
    private val asyncAction: AsyncAction<AppState>
) : (Throwable) -> Unit {
    /**
     * Loading stops for every error, before the error kind is checked.
     */
    override fun invoke(error: Throwable) {
        asyncAction.dispatch(StopLoading)
        // This is already used, we need to show the form again and display an error
        // The gateway's Rx calls fail with the response's HttpException.
        if (error is GatewayApiException && error.httpCause.code() == 409 || error is HttpException && error.code() == 409) {
            asyncAction.dispatch(UpdateEmailAlreadyExists)
        } else {
            // Any other failure, including non-gateway errors, opens the error screen without
            // the sign-out option.
            asyncAction.dispatch(
                ToRegistrationErrorScreen(
                    showSignOut = false
                )
            )
        }
    }
}
