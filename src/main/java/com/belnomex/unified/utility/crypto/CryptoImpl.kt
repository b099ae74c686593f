/*
 * Frames cipher output as one IV-length byte, then the IV, then the ciphertext, and reverses that
 * framing to decrypt, taking both ciphers from the injected CipherProvider.
 */
package com.belnomex.unified.utility.crypto

import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

class CryptoImpl @Inject constructor(
    private val cipherProvider: CipherProvider
) : Crypto {
    override fun encrypt(rawBytes: ByteArray, outputStream: OutputStream) {
        val cipher = cipherProvider.getEncryptCipher()
        val encryptedBytes = cipher.doFinal(rawBytes)

        // write(Int) keeps only the low eight bits, so the length takes exactly one byte.
        outputStream.write(cipher.iv.size) // 1 byte
        outputStream.write(cipher.iv)
        outputStream.write(encryptedBytes)
    }

    override fun decrypt(inputStream: InputStream): ByteArray {
        // Layout: one length byte, the IV, then the encrypted data
        val size = inputStream.read()
        val iv = ByteArray(size)

        // readFully throws EOFException if the stream ends before the IV is filled.
        DataInputStream(inputStream).readFully(iv)
        val encryptedBytes = inputStream.readBytes()

        val cipher = cipherProvider.decryptCipher(iv)
        val rawBytes = cipher.doFinal(encryptedBytes)

        return rawBytes
    }
}
