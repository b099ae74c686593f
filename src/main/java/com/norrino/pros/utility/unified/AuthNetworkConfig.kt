/*
 * Bundles an OkHttp Authenticator and Interceptor, given at construction, as an HttpClientConfig2
 * implementation.
 */
package com.norrino.pros.utility.unified

import com.norrino.sharedcomponents.HttpClientConfig2
import okhttp3.Authenticator
import okhttp3.Interceptor

class AuthNetworkConfig(
  override val authenticator: Authenticator,
  override val interceptor: Interceptor,
) : HttpClientConfig2
