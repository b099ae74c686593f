/*
 * Supplies the office-home gateway's caller values for the SP app by reading the session from the
 * redux store's current state on every call, so each value follows the latest session rather than
 * a copy taken at construction. The app name, version, source, caller type and caller id are
 * fixed.
 */
package com.pelvatia.sp.api.gateway.officehome

import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

@ApplicationScope
class RealOfficeHomeGatewayInterceptor @Inject constructor(
    private val store: Store<AppState, Any>
) : OfficeHomeGatewayInterceptor() {
    override fun anonymousId() = store.currentState().session.anonymousId

    override fun callerType() = EntityType.SP

    /**
     * Maps every service provider in the session to its id, keeping order and nulls: providers
     * with ids 5 and null give [5, null], and no providers give an empty list.
     */
    override fun currentSpIds(): List<Long?>? = store.currentState().session.serviceProviders.map { it.id }

    /**
     * A missing token becomes an empty string, so this never returns null.
     */
    override fun authToken() = store.currentState().session.authToken ?: ""

    /** Null (no header) until a link has given the entry point. */
    override fun entryPointId() = store.currentState().session.epid.value

    override fun appName() = "SP App"

    override fun appVersion() = "6.15.0"

    override fun callerId(): String? = null

    override fun sourceAppHeaderValue() = "spAndroid"

    override fun applyHeaders(requestBuilder: Request.Builder) {}
}
