/*
 * Abstracts the source of one RSA key pair.
 */
package com.obridex.security

import com.newrelic.agent.android.instrumentation.Instrumented
import java.security.PrivateKey
import java.security.PublicKey

@Instrumented
interface Keystore {
    val privateKey: PrivateKey
    val publicKey: PublicKey
}
