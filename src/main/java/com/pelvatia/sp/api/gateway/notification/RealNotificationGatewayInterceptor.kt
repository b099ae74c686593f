package com.pelvatia.sp.api.gateway.notification

import com.pelvatia.mobile.api.gateway.notification.NotificationGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

/**
 * Implementation of the interceptor responsible for managing notification gateway headers,
 * taking API configuration data/SP authentication state from the session object stored in redux
 *
 * @property store Root redux store from which token data is extracted
 * @see [okhttp3.Interceptor]
 */
@ApplicationScope
class RealNotificationGatewayInterceptor @Inject constructor(
    private val store: Store<AppState, Any>
) : NotificationGatewayInterceptor() {
    /**
     * Each getter reads the current store state when called, so session updates show up on the
     * next request.
     */
    override fun anonymousId(): String = store.currentState().session.anonymousId
    /**
     * Always SP, matching callerId below, which is taken from session.sp.
     */
    override fun callerType(): EntityType = EntityType.SP
    // Null when no SP is logged in
    override fun callerId(): String? = store.currentState().session.sp?.id?.toString()
    /**
     * A missing token is sent as an empty string rather than null.
     */
    override fun authToken(): String = store.currentState().session.authToken ?: ""

    override fun entryPointId(): String? = store.currentState().session.epid.value
    override fun appVersion(): String = "6.15.0"
    override fun appName(): String = "SP App"

    override fun sourceAppHeaderValue(): String = "spAndroid"

    override fun applyHeaders(requestBuilder: Request.Builder) {}
}
