/*
 * Handles a successful create-service-provider response. It logs the business-created analytics
 * with the new id and records that id in state. It then fetches the full provider with the session
 * token and flatMaps into CreateServiceProviderFetch, which stores the provider and finishes
 * registration, so the returned Single emits that step's empty string.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountScreenAnalytics
import io.reactivex.SingleSource

internal class CreateServiceProviderResultHandler(
        private val creator: RegistrationActionCreator,
        private val action: AsyncAction<AppState>) : (RegistrationRepository.CreateServiceProviderResult) -> SingleSource<out String> {
    override fun invoke(response: RegistrationRepository.CreateServiceProviderResult): SingleSource<out String> {
        CreateAccountScreenAnalytics.onSuccessfullyCreatedBusiness(
                creator.analytics,
                action.currentState,
                response.serviceProviderId)

        // A missing auth token is sent as an empty string rather than null.
        val authToken = action.currentState.session.authToken.orEmpty()
        // Dispatched before the fetch is subscribed, so the new id reaches state whether or not
        // the fetch succeeds.
        action.dispatch(CreateServiceProviderSuccess(response.serviceProviderId))
        return creator.repository.fetchServiceProvider(authToken, response.serviceProviderId)
                .flatMap(CreateServiceProviderFetch(action, creator))
    }
}
