package com.pelvatia.sp.api.gateway.membermanagement

import com.pelvatia.mobile.api.gateway.membermanagement.MemberManagementGatewayInterceptor
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

/**
 * Implementation of the interceptor responsible for managing MM gateway headers, taking
 * API configuration data/SP authentication state from the session object stored in redux
 *
 * @property store Root redux store from which token data is extracted
 * @see [okhttp3.Interceptor]
 */
@ApplicationScope
class RealMemberManagementGatewayInterceptor @Inject constructor(
    private val store: Store<AppState, Any>
) : MemberManagementGatewayInterceptor() {
    /**
     * Each getter reads currentState() on every call rather than a cached copy, so a token changed
     * in the store is used on the next request. A null token is sent as an empty string.
     */
    override fun authToken(): String = store
        .currentState().session.authToken ?: ""
    override fun anonymousId(): String = store
        .currentState().session.anonymousId

    override fun entryPointId(): String? = store
        .currentState().session.epid.value
    override fun appVersion(): String = "6.15.0"
    override fun appName(): String = "SP App"

    override fun sourceAppHeaderValue(): String = "spAndroid"

    override fun applyHeaders(requestBuilder: Request.Builder) {}
}
