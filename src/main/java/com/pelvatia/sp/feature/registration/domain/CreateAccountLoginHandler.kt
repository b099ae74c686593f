package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.api.gateway.platform.vo.LoginResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountScreenAnalytics
import com.pelvatia.sp.util.delayedAction
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * A Rx handler to handle the Create Account flow when successfully logged in.  The purpose
 * is to look for matches and either show them, or create the service provider, save it in
 * redux and fetch it.
 */
internal class CreateAccountLoginHandler(
    private val asyncAction: AsyncAction<AppState>,
    private val email: String,
    private val password: String,
    private val creator: RegistrationActionCreator
) : (Pair<LoginResponse, List<SessionServiceProvider>>) -> SingleSource<String> {
    /**
     * Login data is dispatched before the match lookup, which reads currentState only after that
     * dispatch.
     */
    override fun invoke(pair: Pair<LoginResponse, List<SessionServiceProvider>>): SingleSource<String> {
        val (loginResponse, sessionServiceProviders) = pair
        // Login worked, put the data in redux
        asyncAction.dispatch(
            CreateAccountSuccess(
                user = loginResponse.user,
                token = loginResponse.authToken,
                sessionServiceProviders = sessionServiceProviders,
                email = email,
                password = password
            )
        )
        // Look for matches
        return creator.findMatches(asyncAction.currentState.registrationState)
            .flatMap { matches ->
                if (matches.isEmpty()) {
                    // With no matches, a service provider is created. The login response must
                    // carry a non-null auth token here.
                    creator.createServiceProvider(
                        loginResponse.authToken!!,
                        asyncAction.currentState.registrationState
                    ).flatMap {
                        // A "match-already-claimed" status ends the chain on the error screen with
                        // an empty string, and no provider is fetched.
                        if (it.status == "match-already-claimed") {
                            // make sure the loading doesn't happen
                            asyncAction.dispatch(StopLoading)
                            asyncAction.dispatch(ToRegistrationErrorScreen(true))
                            return@flatMap Single.just("")
                        } else {
                            CreateAccountScreenAnalytics.onSuccessfullyCreatedBusiness(
                                creator.analytics, asyncAction.currentState,
                                it.serviceProviderId
                            )
                            // Analytics and the new provider id are both dispatched before the
                            // fetch starts.
                            asyncAction.dispatch(
                                CreateServiceProviderSuccess(
                                    it.serviceProviderId
                                )
                            )
                            // On success, the fetched provider is handed to
                            // CreateUserFetchServiceProvider, whose result becomes this chain's
                            // value.
                            return@flatMap creator.repository.fetchServiceProvider(
                                loginResponse.authToken!!,
                                it.serviceProviderId
                            ).flatMap(CreateUserFetchServiceProvider(asyncAction, creator))
                        }
                    }
                } else {
                    // make sure the loading doesn't happen
                    asyncAction.dispatch(StopLoading)
                    // When matches exist, they are shown instead of creating a provider.
                    asyncAction.dispatch(
                        ToRegistrationMatchesScreen(matches = matches)
                    )
                    // clean up the registration screens from the backstack.
                    asyncAction.dispatch(
                        delayedAction(
                            ResetBackstack(listOf()),
                            500
                        )
                    )
                    // persist the flow after the backstack is set up.
                    asyncAction.dispatch(delayedAction(creator.saveFlow(), 510))
                    // This emits an empty string at once. The reset at 500 ms and the save at 510
                    // ms run later, in that order.
                    Single.just("")
                }
            }
    }
}
