/*
 * Gives the showcase gateway interceptor base class the caller identity and app details. It reads
 * the anonymous id, token, service provider id and entry point from the store's current state on
 * each call and returns constants for the rest.
 */
package com.pelvatia.sp.api.gateway.showcase

import com.pelvatia.mobile.api.gateway.showcase.ShowcaseGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope

import javax.inject.Inject

import okhttp3.Request

@ApplicationScope
class RealShowcaseGatewayInterceptor @Inject constructor(
        private val store: Store<AppState, Any>
) : ShowcaseGatewayInterceptor() {
    override fun anonymousId(): String {
        return store.currentState().session.anonymousId
    }

    override fun callerType(): EntityType {
        return EntityType.SP
    }

    override fun callerId(): String {
        // No service provider in the session yields "0" rather than null.
        return store.currentState().session.sp?.id?.toString() ?: "0"
    }

    override fun authToken(): String {
        // An absent token is returned as "" so the return type stays non-null.
        return store.currentState().session.authToken ?: ""
    }

    override fun entryPointId(): String? {
        // Null (no header) until a link has given the entry point.
        return store.currentState().session.epid.value
    }

    override fun appName(): String {
        return "SP App"
    }

    override fun sourceAppHeaderValue(): String {
        return "spAndroid"
    }
    override fun appVersion(): String {
        return "6.15.0"
    }

    override fun applyHeaders(requestBuilder: Request.Builder) {}
}
