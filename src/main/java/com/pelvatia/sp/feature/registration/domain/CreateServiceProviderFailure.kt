/*
 * Runs when creating a service provider fails: it stops loading and opens the registration error
 * screen with true, while the claim path passes false.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

internal class CreateServiceProviderFailure(
        private val action: AsyncAction<AppState>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        action.dispatch(StopLoading)
        action.dispatch(ToRegistrationErrorScreen(true))
    }
}
