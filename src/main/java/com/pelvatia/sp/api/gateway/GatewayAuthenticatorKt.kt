/*
 * Builds the login chain used for authentication. It logs in, and if the response carries a
 * subject with an entitlements list, it fetches the user's service providers and then their
 * details. The result pairs the login response with those providers converted to session form. An
 * error from any call propagates through the returned Single unchanged. The JvmName annotation
 * fixes the Java class name for these top-level functions.
 */
@file:JvmName("GatewayAuthenticatorKt")

package com.pelvatia.sp.api.gateway

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.vo.LoginResponse
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.data.redux.session.toSessionServiceProvider

import io.reactivex.Single

import kotlin.Pair

fun authenticateObs(
    email: String,
    password: String,
    platformGatewayApi: RxPlatformGatewayApi,
    officeHomeGatewayApi: RxOfficeHomeGatewayApi
): Single<Pair<LoginResponse, List<SessionServiceProvider>>> {
    return platformGatewayApi.login(email, password)
        .flatMap { loginResponse: LoginResponse ->
            val subject = loginResponse.subject
            val entitlementsList = loginResponse.subject?.entitlements
            if (subject != null && entitlementsList != null) {
                // A missing auth token is passed as an empty string instead of failing here.
                officeHomeGatewayApi.getUserServiceProviders(loginResponse.authToken ?: "", 100, 0L, null, null)
                    .flatMap { response ->
                        if (response.serviceProviders.isNotEmpty()) {
                            // Details are requested for all returned provider ids in a single
                            // call.
                            officeHomeGatewayApi.v4
                                .getServiceProviderInformation(
                                    response.serviceProviders.map { it.id },
                                    loginResponse.authToken ?: ""
                                )
                                .map { spResponse ->
                                    loginResponse to spResponse.serviceProviders.map { sp ->
                                        sp.toSessionServiceProvider()
                                    }
                                }
                        } else {
                            // With no providers, the login still succeeds, with an empty provider
                            // list.
                            Single.just(loginResponse to emptyList())
                        }
                    }
            } else {
                // When the subject or entitlements are null, the provider lookups are skipped
                // entirely.
                Single.just(loginResponse to emptyList())
            }
        }
}
