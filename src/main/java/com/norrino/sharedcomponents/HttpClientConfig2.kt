/*
 * Supplies an OkHttp interceptor and authenticator together for setting up an HTTP client.
 */
package com.norrino.sharedcomponents

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Authenticator
import okhttp3.Interceptor

@Instrumented
interface HttpClientConfig2 {
  val interceptor: Interceptor
  val authenticator: Authenticator
}
