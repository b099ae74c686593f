/*
 * Adds fixed identification headers to requests whose URL contains the environment's AL address,
 * and passes all other requests through unchanged. For a match, intercept copies the request into
 * a builder, applyHeaders appends the User-Agent, source-application and version headers, and the
 * instrumented build yields the request sent on.
 */
package com.belnomex.unified.network.inteceptors

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.norrino.sharedcomponents.UnifiedEnvironment
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
class AlInterceptor @Inject constructor(
    private val environment: UnifiedEnvironment
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // This is a substring test on the whole URL string, so a match anywhere in the host, path
        // or query counts.
        return if (chain.request().url.toString().contains(environment.alEnvironment)) {
            val builder = chain.request().newBuilder()

            applyHeaders(builder)

            chain.proceed(OkHttp3Instrumentation.build(builder))
        } else {
            chain.proceed(chain.request())
        }
    }

    private fun applyHeaders(requestBuilder: Request.Builder) {
        // addHeader appends, so any User-Agent already set on the request stays beside this one.
        requestBuilder
            .addHeader("$USER_AGENT", APP_NAME + "/" + "4.0.7.0" + " (" + System.getProperty(HTTP_AGENT) + ")")
            .addHeader(AL_SOURCE_APPLICATION_HEADER, AL_SOURCE_APPLICATION_HEADER_VALUE)
            .addHeader(AL_APPLICATION_VERSION_HEADER, "4.0.7.0")
    }

    companion object {
        private const val AL_APPLICATION_VERSION_HEADER = "X-ANGI-ApplicationVersion"
        private const val AL_SOURCE_APPLICATION_HEADER = "X-ANGI-SourceApplication"
        private const val AL_SOURCE_APPLICATION_HEADER_VALUE = "androidBusinessCenter"
        private const val USER_AGENT = "User-Agent"
        private const val APP_NAME = "AngiForPros"
        private const val HTTP_AGENT = "http.agent"
    }
}
