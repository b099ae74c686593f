/*
 * Writes a one-byte IV length, then the IV, then the ciphertext, and reads that same layout back
 * when decrypting.
 */
package com.norrino.sharedcomponents.crypto

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

@Instrumented
class StreamCryptoImpl @Inject constructor(private val cipherProvider: CipherProvider) : StreamCrypto {

    override fun encrypt(rawBytes: ByteArray, outputStream: OutputStream) {
        val cipher = cipherProvider.createEncryptCipher()
        val secretBytes = cipher.doFinal(rawBytes)

        // write(Int) keeps only the low eight bits, so this framing holds only IVs of up to 255
        // bytes; AES-CBC uses 16.
        outputStream.write(cipher.iv.size)
        outputStream.write(cipher.iv)
        outputStream.write(secretBytes)
    }

    override fun decrypt(inputStream: InputStream): ByteArray {
        // On an empty stream read() returns -1, and allocating the array then throws. After the
        // IV, readBytes takes everything left as ciphertext.
        val ivSize = inputStream.read()
        val iv = ByteArray(ivSize)
        DataInputStream(inputStream).readFully(iv)
        val secret = inputStream.readBytes()
        val cipher = cipherProvider.createDecryptCipher(iv)
        return cipher.doFinal(secret)
    }
}
