/*
 * Supplies the SP profile-visitor gateway interceptor with caller identity and session values. The
 * anonymous id, caller id, auth token and entry point are read from the store's current state on
 * each call, so each value matches the session at the time of the call. The caller type, app name,
 * version and source-application value are fixed constants.
 */
package com.pelvatia.sp.api.gateway.spprofilevisitor

import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.SpProfileVisitorGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

@ApplicationScope
class RealSpProfileVisitorGatewayInterceptor @Inject constructor(
        private val store: Store<AppState, Any>
) : SpProfileVisitorGatewayInterceptor(){

    override fun anonymousId(): String {
        return store.currentState().session.anonymousId
    }

    override fun callerType(): EntityType {
        return EntityType.SP
    }

    override fun callerId(): String {
        // With no signed-in sp in the session, the caller id falls back to the string "0" instead
        // of null.
        return store.currentState().session.sp?.id?.toString() ?: "0"

    }

    override fun authToken(): String {
        // A missing token becomes an empty string, so callers always receive a non-null value.
        return store.currentState().session.authToken ?: ""
    }

    override fun entryPointId(): String? {
        return store.currentState().session.epid.value
    }

    override fun appName(): String{
        return "SP App"
    }

    override fun appVersion(): String{
        return "6.15.0"
    }

    override fun sourceAppHeaderValue(): String {
        return "spAndroid"
    }

    override fun applyHeaders(requestBuilder: Request.Builder) {}
}
