/*
 * Provides the lead gateway interceptor's values from the store's current session on every call,
 * plus fixed app name, version and source-app strings; unlike the other hooks, currentSpId exposes
 * the sp id as a number.
 */
package com.pelvatia.sp.api.gateway.lead

import com.pelvatia.mobile.api.gateway.lead.LeadGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

@ApplicationScope
class RealLeadGatewayInterceptor @Inject constructor(private val store: Store<AppState, Any>) : LeadGatewayInterceptor() {

    override fun anonymousId(): String {
        return store.currentState().session.anonymousId
    }

    override fun callerType() = EntityType.SP

    /**
     * Returns 0L when no sp is in the session, whereas callerId returns the same id as text, "0"
     * in that case.
     */
    override fun currentSpId() = store.currentState().session.sp?.id ?: 0L

    override fun callerId() = store.currentState().session.sp?.id?.toString() ?: "0"

    override fun authToken(): String {
        return store.currentState().session.authToken.orEmpty()
    }

    override fun entryPointId() = store.currentState().session.epid.value

    override fun appName() = "SP App"

    // Adds no headers to the builder.
    override fun applyHeaders(requestBuilder: Request.Builder) {
    }

    override fun appVersion() = "6.15.0"

    override fun sourceAppHeaderValue(): String = "spAndroid"
}
