/*
 * Runs when claiming a provider fails: it stops loading and opens the registration error screen
 * with false, while CreateServiceProviderFailure passes true.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

internal class ClaimServiceProviderFailure(
        private val action: AsyncAction<AppState>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        action.dispatch(StopLoading)
        action.dispatch(ToRegistrationErrorScreen(false))
    }
}
