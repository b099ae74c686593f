/*
 * Appends identification query parameters to every request that passes through, with no URL
 * filter: credentials and the application id from string resources, device model, OS release,
 * carrier and app version. It also adds a session id when one exists and an Accept:
 * application/json header. All values are read again on each call, so changes to the session or
 * resources apply to the next request.
 */
package com.norrino.pros.network.inteceptors

import android.content.Context
import android.os.Build
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.pros.R
import com.norrino.pros.utilities.di.ResourceProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
@Instrumented
class RequestParamsInterceptor @Inject constructor(
  @ApplicationContext private val context: Context,
  private val resourceProvider: ResourceProvider,
  private val sessionManager: SessionManager,
) : Interceptor {

  companion object {
    const val R_VERSION = "r_version"
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val username = resourceProvider.getString(R.string.r_username)
    val accessKey = resourceProvider.getString(R.string.r_accesskey)
    val originalRequest = chain.request()

    // addQueryParameter encodes each value and appends it, so a parameter already present in the
    // URL is kept and the name appears twice. A null Build.MODEL or Build.VERSION.RELEASE is sent
    // as "UNKNOWN".
    val urlBuilder = originalRequest.url
        .newBuilder()
        .addQueryParameter("r_username", username)
        .addQueryParameter("r_accesskey", accessKey)
        .addQueryParameter("r_platform", "android")
        .addQueryParameter("r_model", Build.MODEL ?: "UNKNOWN")
        .addQueryParameter("r_osversion", Build.VERSION.RELEASE ?: "UNKNOWN")
        .addQueryParameter("r_application_id", resourceProvider.getString(com.norrino.library.R.string.r_application_id))
        .addQueryParameter("r_carrier", EnvUtils.getCarrier(context))
        .addQueryParameter("r_app_version", EnvUtils.getVersionName(context))

    // An empty session id adds no parameter. A session id of "abc" appends "sessionId=abc".
    if (sessionManager.getSessionId().isNotEmpty()) {
      urlBuilder.addQueryParameter("sessionId", sessionManager.getSessionId())
    }

    val url = urlBuilder.build()
    // url(url) replaces the original URL with the extended one. addHeader appends Accept even if
    // the caller already set it.
    val requestBuilder =
      originalRequest.newBuilder().addHeader("Accept", "application/json").url(url)

    return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
  }
}
