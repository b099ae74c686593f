/*
 * First step of claiming an existing service provider. Invoked with Unit, it logs the claim
 * analytics for spId, records spId through CreateServiceProviderSuccess and returns the repository
 * fetch of that provider. The handler chained next receives the fetched provider.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.feature.registration.ui.claim.ClaimBusinessScreenAnalytics
import io.reactivex.SingleSource

internal class ClaimServiceProviderFetch(
        private val creator: RegistrationActionCreator,
        private val action: AsyncAction<AppState>,
        private val spId: Long) : (Unit) -> SingleSource<out SessionServiceProvider> {
    override fun invoke(nothing: Unit): SingleSource<out SessionServiceProvider> {
        ClaimBusinessScreenAnalytics.businessClaimed(
                creator.analytics,
                action.currentState,
                spId)
        // A null session auth token is passed on as an empty string.
        val authToken = action.currentState.session.authToken.orEmpty()
        // This dispatch happens at invoke time, before the returned fetch runs, so spId is
        // recorded in state even if the fetch later fails.
        action.dispatch(CreateServiceProviderSuccess(spId))
        return creator.repository.fetchServiceProvider(authToken, spId)
    }
}
