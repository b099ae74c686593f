/*
 * Supplies session-derived values for the analytics gateway interceptor by reading the Redux
 * store's current state on each call, so values follow login and logout without caching; the
 * remaining values are fixed strings.
 */
package com.pelvatia.sp.api.gateway.analytics

import com.pelvatia.mobile.api.gateway.analytics.AnalyticsGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import javax.inject.Inject
import okhttp3.Request

class RealAnalyticsGatewayInterceptor @Inject constructor(private val store: Store<AppState, Any>) : AnalyticsGatewayInterceptor() {

    override fun anonymousId(): String {
        return store.currentState().session.anonymousId
    }

    override fun authToken(): String {
        return store.currentState().session.authToken.orEmpty()
    }

    override fun callerType() = EntityType.SP

    /**
     * Falls back to "0" when the session holds no sp; an sp with id 42 yields "42".
     */
    override fun callerId() = store.currentState().session.sp?.id?.toString() ?: "0"

    override fun entryPointId() = store.currentState().session.epid.value

    override fun appName() = "SP App"

    override fun appVersion() = "6.15.0"

    override fun sourceAppHeaderValue(): String = "spAndroid"

    override fun applyHeaders(requestBuilder: Request.Builder) {}
}
