/*
 * Adds the mobile API headers to each outgoing request. Both intercept and MobileApiAuthenticator
 * go through applyHeaders, so a first attempt and a retry carry the same set of headers. The auth
 * token is reread from the store's session each time.
 */
package com.pelvatia.sp.api.mobile

import com.pelvatia.mobile.api.interceptor.ALInterceptor
import com.pelvatia.mobile.api.interceptor.AppName
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.util.Strings
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.util.UUID
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@ApplicationScope
class RealALInterceptor @Inject constructor(
    private val store: Store<AppState, Any>
) : ALInterceptor {

    override fun getAuthToken(): String? = store.currentState().session.authToken

    override fun setAuthToken(token: String) {
    }

    override fun clearAuthToken() {
    }

    override fun getApplicationVersion(): String {
        return "6.15.0"
    }

    override fun clearApplicationVersion() {
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestBuilder = request.newBuilder()

        applyHeaders(requestBuilder)

        val instrumentedRequest = OkHttp3Instrumentation.build(requestBuilder)

        return chain.proceed(instrumentedRequest)
    }

    fun applyHeaders(requestBuilder: Request.Builder) {
        val authToken = getAuthToken()
        val applicationVersion = getApplicationVersion()
        // The user agent is AppName.MEMBER, a slash and the version, followed by the http.agent
        // system property in parentheses. If that property is missing, the template prints null.
        val userAgent = "${AppName.MEMBER.toString()}/$applicationVersion (${System.getProperty(HTTP_AGENT)})"

        // Null or blank tokens add no auth header, so the request still goes out without one.
        if (!Strings.isBlank(authToken)) {
            requestBuilder.addHeader("X-AL-API-AuthToken", authToken!!)
        }

        requestBuilder.addHeader("User-Agent", userAgent)
        // A new random UUID on every call gives a retry a different request id from the first
        // attempt.
        requestBuilder.addHeader("X-ANGI-RequestID", UUID.randomUUID().toString())
        requestBuilder.addHeader("X-ANGI-SourceApplication", "androidBusinessCenter")
        requestBuilder.addHeader("X-ANGI-ApplicationVersion", applicationVersion)
    }

    companion object {
        private const val HTTP_AGENT = "http.agent"
    }
}
