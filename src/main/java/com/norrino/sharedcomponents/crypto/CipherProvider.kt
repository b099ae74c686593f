/*
 * Abstracts how encrypt and decrypt ciphers and key specs are produced. The constants name the
 * injection qualifiers for the key alias and the keystore provider.
 */
package com.norrino.sharedcomponents.crypto

import android.security.keystore.KeyGenParameterSpec
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.crypto.Cipher

@Instrumented
interface CipherProvider {

    companion object {
        const val KEY_NAME = "Key Name"
        const val KEY_STORE_NAME = "Key Store Name"
    }

    fun createEncryptCipher(): Cipher

    fun createDecryptCipher(iv: ByteArray): Cipher

    fun createKeyGenParameterSpec(): KeyGenParameterSpec
}
