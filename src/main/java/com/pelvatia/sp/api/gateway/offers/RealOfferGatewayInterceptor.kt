package com.pelvatia.sp.api.gateway.offers

import com.pelvatia.mobile.api.gateway.offer.OfferGatewayInterceptor
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import okhttp3.Request

/**
 * Implementation of the interceptor responsible for managing offer gateway headers, taking
 * API configuration data/SP authentication state from the session object stored in redux
 *
 * @property store Root redux store from which token data is extracted
 * @see [okhttp3.Interceptor]
 */
@ApplicationScope
class RealOfferGatewayInterceptor @Inject constructor(
    private val store: Store<AppState, Any>
) : OfferGatewayInterceptor() {
    /**
     * Read from the store on every call, so later session changes apply without a new instance.
     */
    override fun anonymousId(): String = store.currentState().session.anonymousId
    /**
     * A null auth token becomes an empty string, keeping the return non-null.
     */
    override fun authToken(): String = store.currentState().session.authToken ?: ""
    override fun entryPointId(): String? = store.currentState().session.epid.value
    override fun appVersion(): String = "6.15.0"
    override fun appName(): String = "SP App"

    override fun sourceAppHeaderValue(): String = "spAndroid"

    override fun applyHeaders(requestBuilder: Request.Builder) {}
}
