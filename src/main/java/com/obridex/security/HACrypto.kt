/*
 * Wraps RSA PKCS#1 encryption with the keystore's public key, and decryption with its private key,
 * in RxJava Singles, so the cipher work runs only on subscription. Both paths re-initialise one
 * shared Cipher instance before each doFinal.
 */
package com.obridex.security

import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Single
import javax.crypto.Cipher

@Instrumented
class HACrypto(
    private val keystore: Keystore,
    private val cipher:Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
) {
    private fun encryptText(message: ByteArray): ByteArray {
        val key = keystore.publicKey
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(message)
    }

    fun encryptTextRx(message: ByteArray): Single<ByteArray> {
        return Single.fromCallable { encryptText(message) }
    }

    private fun decryptText(message: ByteArray): ByteArray {
        val key = keystore.privateKey
        cipher.init(Cipher.DECRYPT_MODE, key)
        return cipher.doFinal(message)
    }

    fun decryptTextRx(message: ByteArray): Single<ByteArray> {
        return Single.fromCallable { decryptText(message) }
    }
}
