/*
 * Each value is looked up in the store's current state at call time, so a session change between
 * two requests is seen by the next one. The caller type is fixed as SP.
 */
package com.pelvatia.sp.api.gateway.review

import com.pelvatia.mobile.api.gateway.review.ReviewGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

/**
 * Real implementation for [ReviewGatewayInterceptor].
 * Provides all headers required by [ReviewGatewayInterceptor] from store. See [ReviewGatewayInterceptor] for header definitions.
 */
@ApplicationScope
class RealReviewGatewayInterceptor @Inject constructor(private val store: Store<AppState, Any>) : ReviewGatewayInterceptor() {
    override fun anonymousId() = store.currentState().session.anonymousId

    /**
     * Falls back to "0" when the session has no SP, so this always yields a string: an SP with id
     * 42 gives "42", and none gives "0".
     */
    override fun callerId() = store.currentState().session.sp?.id?.toString() ?: "0"

    override fun callerType() = EntityType.SP

    override fun authToken() = store.currentState().session.authToken ?: ""

    override fun entryPointId() = store.currentState().session.epid.value

    override fun appName() = "SP App"

    override fun appVersion() = "6.15.0"

    override fun applyHeaders(requestBuilder: Request.Builder) {
        // Do Nothing
    }

    override fun sourceAppHeaderValue() = "spAndroid"
}
