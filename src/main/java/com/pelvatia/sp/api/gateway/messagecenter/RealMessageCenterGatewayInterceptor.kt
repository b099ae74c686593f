package com.pelvatia.sp.api.gateway.messagecenter

import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

/**
 * Implementation of the interceptor responsible for managing message center gateway headers,
 * taking API configuration data/SP authentication state from the session object stored in redux
 *
 * @property store Root redux store from which token data is extracted
 * @see [okhttp3.Interceptor]
 */
@ApplicationScope
class RealMessageCenterGatewayInterceptor @Inject constructor(
    private val store: Store<AppState, Any>
) : MessageCenterGatewayInterceptor() {
    /**
     * Values come from the store on each call, so session changes apply without rebuilding this
     * object.
     */
    override fun anonymousId(): String = store.currentState().session.anonymousId
    /**
     * A null token maps to an empty string, so the return stays non-null.
     */
    override fun authToken(): String = store.currentState().session.authToken ?: ""

    override fun callerType(): EntityType = EntityType.SP

    /**
     * Uses "0" when no SP is in the session, so this never returns null, unlike the notification
     * gateway's callerId.
     */
    override fun callerId(): String {
        return store.currentState().session.sp?.id?.toString() ?: "0"
    }

    override fun entryPointId(): String? = store.currentState().session.epid.value
    override fun appVersion(): String = "6.15.0"
    override fun appName(): String = "SP App"

    override fun sourceAppHeaderValue(): String = "spAndroid"

    override fun applyHeaders(requestBuilder: Request.Builder) {}
}
