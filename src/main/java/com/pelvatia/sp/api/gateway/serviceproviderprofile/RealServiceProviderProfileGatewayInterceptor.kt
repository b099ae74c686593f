/*
 * Feeds caller details to the service-provider-profile gateway interceptor base class. The
 * anonymous id, token, service provider id and entry point come from the store's current state at
 * each call, and the rest are constants, so session changes need no new instance. The store is
 * exposed as a public property here.
 */
package com.pelvatia.sp.api.gateway.serviceproviderprofile

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope

import javax.inject.Inject

import okhttp3.Request

@ApplicationScope
class RealServiceProviderProfileGatewayInterceptor @Inject constructor(
        val store: Store<AppState, Any>
) : ServiceProviderProfileGatewayInterceptor() {
    override fun anonymousId(): String {
        return store.currentState().session.anonymousId
    }

    override fun authToken(): String {
        // An absent token is returned as an empty string, keeping the result non-null.
        return store.currentState().session.authToken ?: ""
    }

    override fun callerType(): EntityType {
        return EntityType.SP
    }

    override fun callerId(): String {
        // The id is converted to text when present and is otherwise "0", for example before login.
        return store.currentState().session.sp?.id?.toString() ?: "0"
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
