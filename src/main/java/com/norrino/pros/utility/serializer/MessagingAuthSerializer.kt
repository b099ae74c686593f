/*
 * DataStore serializer for the MessagingAuth proto. It encrypts serialized bytes on write with
 * StreamCrypto and decrypts them before parsing on read.
 */
package com.norrino.pros.utility.serializer

import androidx.datastore.core.Serializer
import com.belnomex.datastore.MessagingAuth
import com.norrino.sharedcomponents.crypto.StreamCrypto
import java.io.InputStream
import java.io.OutputStream

class MessagingAuthSerializer(private val crypto: StreamCrypto) : Serializer<MessagingAuth> {
  override val defaultValue: MessagingAuth
    get() = MessagingAuth.newBuilder().build()

  override suspend fun readFrom(input: InputStream): MessagingAuth {
    // Every exception, including a wrong key or a bad proto, is swallowed here, and the read
    // returns an empty MessagingAuth.
    return try {
      MessagingAuth.parseFrom(crypto.decrypt(input))
    } catch (exception: Exception) {
      defaultValue
    }
  }

  override suspend fun writeTo(t: MessagingAuth, output: OutputStream) {
    crypto.encrypt(t.toByteArray(), output)

  }
}
