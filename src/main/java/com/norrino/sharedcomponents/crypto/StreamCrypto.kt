/*
 * Encrypts bytes into an output stream and decrypts them back from an input stream.
 */
package com.norrino.sharedcomponents.crypto

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.InputStream
import java.io.OutputStream

@Instrumented
interface StreamCrypto {

    fun encrypt(rawBytes: ByteArray, outputStream: OutputStream)

    fun decrypt(inputStream: InputStream): ByteArray
}
