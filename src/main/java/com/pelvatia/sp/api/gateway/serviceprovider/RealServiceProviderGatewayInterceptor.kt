/*
 * Has the same shape as the review interceptor, but also reports the logged-in user's id. Every
 * value except the fixed name, version, source and caller type is read from the store's current
 * session each time. The store is a public property, so other code holding this object can reach
 * the same state.
 */
package com.pelvatia.sp.api.gateway.serviceprovider

import com.pelvatia.mobile.api.gateway.serviceprovider.ServiceProviderGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

/**
 * Real implementation for [ServiceProviderGatewayInterceptor].
 * Provides all headers required by [ServiceProviderGatewayInterceptor] from store. See [ServiceProviderGatewayInterceptor]
 * for header definitions.
 */
@ApplicationScope
class RealServiceProviderGatewayInterceptor @Inject constructor(
    val store: Store<AppState, Any>
) : ServiceProviderGatewayInterceptor() {
    override fun anonymousId() = store.currentState().session.anonymousId

    /**
     * Turns the SP id into a string, or gives "0" when no SP is in the session.
     */
    override fun callerId() = store.currentState().session.sp?.id?.toString() ?: "0"

    override fun callerType() = EntityType.SP

    override fun authToken() = store.currentState().session.authToken ?: ""

    /**
     * With no user in the session the id is 0L, matching the "0" fallback used for the caller id.
     */
    override fun userId() = store.currentState().session.user?.id ?: 0L

    override fun entryPointId() = store.currentState().session.epid.value

    override fun appName() = "SP App"

    override fun appVersion() = "6.15.0"

    override fun applyHeaders(requestBuilder: Request.Builder) {
        // Do Nothing
    }

    override fun sourceAppHeaderValue() = "spAndroid"
}
