/*
 * Supplies the BMT gateway interceptor's values from the store's current session, read fresh on
 * every call, plus fixed app name, version and source-app strings; one instance is shared per
 * application scope.
 */
package com.pelvatia.sp.api.gateway.bmt

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

@ApplicationScope
class RealBmtGatewayInterceptor @Inject constructor(private val store: Store<AppState, Any>) : BmtGatewayInterceptor() {

    override fun anonymousId(): String {
        return store.currentState().session.anonymousId
    }

    override fun callerType() = EntityType.SP

    /**
     * Yields "0" when the session has no sp, otherwise the sp id as text.
     */
    override fun callerId() = store.currentState().session.sp?.id?.toString() ?: "0"

    override fun authToken(): String {
        // A missing token becomes an empty string rather than null.
        return store.currentState().session.authToken.orEmpty()
    }

    override fun entryPointId() = store.currentState().session.epid.value

    override fun appName() = "SP App"

    override fun appVersion() = "6.15.0"

    // Adds no headers to the builder.
    override fun applyHeaders(requestBuilder: Request.Builder) {
    }

    override fun sourceAppHeaderValue(): String = "spAndroid"
}
