/*
 * Answers the caller-detail questions of the service-provider-management gateway interceptor base
 * class. Session values are read from the store's current state on every call, so a login, logout
 * or new token shows up without rebuilding this singleton. Caller type, app name, version and
 * source-app value are fixed.
 */
package com.pelvatia.sp.api.gateway.serviceprovidermanagement

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope

import javax.inject.Inject

import okhttp3.Request

@ApplicationScope
class RealServiceProviderManagementGatewayInterceptor @Inject constructor(
        private val store: Store<AppState, Any>
) : ServiceProviderManagementGatewayInterceptor() {
    override fun anonymousId(): String {
        return store.currentState().session.anonymousId
    }

    override fun callerType(): EntityType {
        return EntityType.SP
    }

    override fun callerId(): String {
        // Before a service provider is in the session, the id falls back to "0" rather than null.
        return store.currentState().session.sp?.id?.toString() ?: "0"
    }

    override fun authToken(): String {
        // A missing token becomes an empty string.
        return store.currentState().session.authToken ?: ""
    }

    override fun entryPointId(): String? {
        // Null (no header) until a link has given the entry point.
        return store.currentState().session.epid.value
    }

    override fun appName(): String {
        return "SP App"
    }

    override fun appVersion(): String {
        return "6.15.0"
    }

    override fun sourceAppHeaderValue(): String {
        return "spAndroid"
    }

    override fun applyHeaders(requestBuilder: Request.Builder) {}
}
