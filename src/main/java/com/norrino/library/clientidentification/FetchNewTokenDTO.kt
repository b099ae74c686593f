/*
 * Pairs a client ID and request token in one immutable value.
 */
package com.norrino.library.clientidentification

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FetchNewTokenDTO(val clientId: String, val requestToken: String)
