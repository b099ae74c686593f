/*
 * Gives the platform gateway the session's token, anonymous id and entry point, each read fresh
 * from the store's current state when asked, along with fixed app name, version and source values.
 */
package com.pelvatia.sp.api.gateway.platform

import com.pelvatia.mobile.api.gateway.platform.PlatformGatewayInterceptor
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

@ApplicationScope
class RealPlatformGatewayInterceptor @Inject constructor(
    private val store: Store<AppState, Any>
) : PlatformGatewayInterceptor() {
    override fun authToken(): String {
        // With no token in the session this returns an empty string rather than null.
        return store.currentState().session.authToken ?: ""
    }

    override fun anonymousId(): String {
        return store.currentState().session.anonymousId
    }

    override fun entryPointId(): String? {
        return store.currentState().session.epid.value
    }

    override fun appName() = "SP App"

    override fun appVersion() = "6.15.0"

    override fun applyHeaders(requestBuilder: Request.Builder) {
    }

    override fun sourceAppHeaderValue() = "spAndroid"
}
