/*
 * Encrypts bytes onto a stream, and decrypts a whole stream back into bytes.
 */
package com.belnomex.unified.utility.crypto

import java.io.InputStream
import java.io.OutputStream

interface Crypto {
    fun encrypt(rawBytes: ByteArray, outputStream: OutputStream)
    fun decrypt(inputStream: InputStream): ByteArray
}
