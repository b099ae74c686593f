/*
 * Bundles client ID, public key, request token and API user name into one immutable value.
 */
package com.norrino.library.clientidentification

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RegisterClientDTO(
    val clientId: String,
    val clientPublicKey: String,
    val requestToken: String,
    val apiUserName: String
)
