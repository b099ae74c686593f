/*
 * Supplies the gateway identity and auth values for these calls, reading the session from the
 * store on each call so session changes apply without rebuilding the interceptor.
 */
package com.pelvatia.sp.feature.automatedmessage.api

import com.pelvatia.mobile.api.gateway.CommonGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import java.util.UUID
import javax.inject.Inject
import okhttp3.Request

@ApplicationScope
class AutomatedMessageInterceptor @Inject constructor(
    private val store: Store<AppState, Any>
) : CommonGatewayInterceptor() {
    override fun appName() = "SP App"

    override fun appVersion() = "6.15.0"

    override fun anonymousId(): String = store.currentState().session.anonymousId

    /**
     * A missing token yields an empty string rather than null.
     */
    override fun authToken(): String = store.currentState().session.authToken ?: ""

    override fun sourceAppHeaderValue() = "spAndroid"

    override fun callerType(): EntityType = EntityType.SP

    /**
     * Falls back to "0" when no provider is in the session, so this never returns null despite the
     * nullable type.
     */
    override fun callerId(): String? = store.currentState().session.sp?.id?.toString() ?: "0"

    override fun applyHeaders(requestBuilder: Request.Builder) {
        // Each call adds a new random request id.
        requestBuilder.addHeader("X-ANGI-RequestID", UUID.randomUUID().toString())
    }
}
