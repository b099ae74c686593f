/*
 * Final step of the claim path. Given the fetched provider, it stops loading, stores the provider,
 * then dispatches the creator's finishRegistration action; CreateServiceProviderFetch and
 * CreateUserFetchServiceProvider dispatch the same three actions in the same order.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionServiceProvider

internal class ClaimServiceProviderSuccess(
        private val action: AsyncAction<AppState>,
        private val creator: RegistrationActionCreator) : (SessionServiceProvider) -> Unit {
    override fun invoke(provider: SessionServiceProvider) {
        action.dispatch(StopLoading)
        action.dispatch(FetchedCreatedServiceProvider(provider))
        action.dispatch(creator.finishRegistration())
    }
}
