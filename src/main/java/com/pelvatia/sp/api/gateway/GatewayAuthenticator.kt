/*
 * Logs in again with the email and password held in the store's session and records the outcome in
 * the store. On success it dispatches LoginSuccess with the fresh token, user, service providers
 * and entitlements. Blank or missing credentials, or any error thrown during login, instead
 * dispatch a sign-out that skips the API. officeHomeGatewayApi must be assigned before
 * reauthenticate runs.
 */
package com.pelvatia.sp.api.gateway

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.LoginSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.signin.signOutWithoutApi
import com.norrino.sharedcomponents.UnifiedConnectionFramework

import javax.inject.Inject

@ApplicationScope
class GatewayAuthenticator @Inject constructor(
    private val platformGatewayApi: RxPlatformGatewayApi,
    private val store: Store<AppState, Any>,
    private val unifiedLoginFramework: UnifiedConnectionFramework?
) {

    /**
     * If this is read before it is assigned, the resulting exception is thrown inside the try
     * block, so it is caught and ends in sign-out.
     */
    lateinit var officeHomeGatewayApi: RxOfficeHomeGatewayApi

    fun reauthenticate(): Boolean {
        val email = store.currentState().session.email
        val password = store.currentState().session.password
        if (email == null || password == null || email.isBlank() || password.isBlank()) {
            handleReauthFailure()
            return false
        }
        try {
            // blockingGet blocks the calling thread until the whole login chain finishes or fails.
            val (loginResponse, sessionSPs) = authenticateObs(email, password, platformGatewayApi, officeHomeGatewayApi)
                .blockingGet()
            store.dispatch(LoginSuccess(
                user = loginResponse.user,
                authToken = loginResponse.authToken,
                serviceProviders = sessionSPs,
                email = email,
                password = password,
                entitlements = loginResponse.subject?.entitlements ?: listOf()
            ))
            return true
        } catch (e: Throwable) {
            handleReauthFailure()
            return false
        }

    }

    private fun handleReauthFailure() {
        store.dispatch(signOutWithoutApi(unifiedLoginFramework))
    }
}
