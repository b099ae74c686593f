/*
 * Feeds the job gateway interceptor with values from the current Redux session, reading the store
 * anew on each call, alongside hard-coded app name, version and source-app values.
 */
package com.pelvatia.sp.api.gateway.job

import com.pelvatia.mobile.api.gateway.job.JobGatewayInterceptor
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

@ApplicationScope
class RealJobGatewayInterceptor @Inject constructor(private val store: Store<AppState, Any>) : JobGatewayInterceptor() {

    /**
     * Read on every call, so it follows the session's current anonymous id.
     */
    override fun anonymousId(): String {
        return store.currentState().session.anonymousId
    }

    override fun authToken(): String {
        // A null token maps to an empty string.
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
