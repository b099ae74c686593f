/*
 * Adds fixed identification headers to outgoing HTTP requests whose URL starts with the base URL
 * held in the environment DataStore, and passes every other request through unchanged. On each
 * request, intercept reads the base URL through getBaseUrl, which blocks the calling thread until
 * the DataStore emits. A matching request is copied into a builder, given headers by
 * addAppHeaders, and built through the instrumentation helper before it proceeds.
 */
package com.norrino.pros.network.inteceptors

import androidx.annotation.VisibleForTesting
import androidx.datastore.core.DataStore
import com.belnomex.datastore.AlEnvironment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
@Instrumented
class AppHeadersInterceptor @Inject constructor(
  private val datastore: DataStore<AlEnvironment>,
) : Interceptor {

  companion object {
    private const val USER_AGENT = "User-Agent"
    private const val APP_NAME = "ExampleApp"
    private const val HTTP_AGENT = "http.agent"
    private const val AL_SOURCE_APPLICATION_HEADER = "X-ANGI-SourceApplication"
    private const val AL_SOURCE_APPLICATION_HEADER_VALUE = "androidBusinessCenter"
    private const val AL_APPLICATION_VERSION_HEADER = "X-ANGI-ApplicationVersion"
    private const val AL_CALLER_TYPE_HEADER = "X-ANGI-CallerType"
    private const val AL_CALLER_TYPE_HEADER_VALUE = "ServiceProvider"
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    return when {
      chain.request().url.toString().startsWith(getBaseUrl()) -> {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        // OkHttp's addHeader appends rather than replaces, so a request that already carries one
        // of these names ends up with two values.
        addAppHeaders(requestBuilder)
        chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
      }
      else -> chain.proceed(chain.request())
    }
  }

  @VisibleForTesting
  fun addAppHeaders(requestBuilder: Request.Builder) {
    // System.getProperty returns null when "http.agent" is unset, and the string template then
    // renders the word "null" inside the parentheses.
    requestBuilder.addHeader(USER_AGENT,
        "$APP_NAME/26.16.0 (${System.getProperty(HTTP_AGENT)})")

    requestBuilder.addHeader(AL_SOURCE_APPLICATION_HEADER, AL_SOURCE_APPLICATION_HEADER_VALUE)

    requestBuilder.addHeader(AL_APPLICATION_VERSION_HEADER, "26.16.0")

    requestBuilder.addHeader(AL_CALLER_TYPE_HEADER, AL_CALLER_TYPE_HEADER_VALUE)
  }

  /**
   * runBlocking waits for the first DataStore emission on the OkHttp thread for every request, so
   * a slow first read delays the call.
   */
  @VisibleForTesting
  fun getBaseUrl(): String = runBlocking { datastore.data.first() }.baseUrl

}
