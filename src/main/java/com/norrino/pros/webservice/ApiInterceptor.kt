/*
 * OkHttp interceptor that hands each request to the rest of the chain and returns that response;
 * the constructor's settings repository and JSON instance are only stored.
 */
package com.norrino.pros.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.utilities.TestSettingsRepository
import java.io.IOException
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class ApiInterceptor(private val testSettings: TestSettingsRepository?, private val json: Json) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request goes on exactly as received, so headers, URL and body reach later
        // interceptors and the network untouched.
        return chain.proceed(request)
    }
}
