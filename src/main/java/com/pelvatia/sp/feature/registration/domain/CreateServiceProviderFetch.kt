/*
 * Completes the create path once the new provider has been fetched. It stops loading, stores the
 * provider and dispatches finishRegistration, then returns a Single of an empty string so the
 * chain ends with a String value.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import io.reactivex.Single
import io.reactivex.SingleSource

internal class CreateServiceProviderFetch(
        private val action: AsyncAction<AppState>,
        private val creator: RegistrationActionCreator) : (SessionServiceProvider) -> SingleSource<out String> {
    override fun invoke(serviceProvider: SessionServiceProvider): SingleSource<out String> {
        action.dispatch(StopLoading)
        action.dispatch(FetchedCreatedServiceProvider(serviceProvider))
        action.dispatch(creator.finishRegistration())
        // The value carries nothing; its purpose is to satisfy the SingleSource<String> return
        // type.
        return Single.just("")
    }
}
