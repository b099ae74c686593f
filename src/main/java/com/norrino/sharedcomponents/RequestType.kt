/*
 * Tags OkHttp requests with a RequestType and checks that tag. Each check reads the tag stored
 * under the RequestType class key.
 */
package com.norrino.sharedcomponents

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Request

@Instrumented
enum class RequestType {
  AUTH,
  NONE,
  AL,
  OIDC_NO_URL_REWRITE;

  companion object {
    fun isAuthRequest(request: Request): Boolean {
      return request.tag(RequestType::class.java) == AUTH
    }

    fun isAlRequest(request: Request): Boolean {
      return request.tag(RequestType::class.java) == AL
    }

    fun isOidcNoUrlRewriteRequest(request: Request): Boolean {
      return request.tag(RequestType::class.java) == OIDC_NO_URL_REWRITE
    }

    /**
     * NONE still counts as having a type. An untagged request makes this false, and it also fails
     * every check above.
     */
    fun hasRequestType(request: Request): Boolean {
      return request.tag(RequestType::class.java) != null
    }
  }
}
