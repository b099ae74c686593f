/*
 * DataStore serializer for the Authentication proto that routes its bytes through StreamCrypto.
 * Writes encrypt the serialized proto into the output stream, and reads decrypt the stream before
 * parsing it.
 */
package com.norrino.pros.utility.serializer

import androidx.datastore.core.Serializer
import com.belnomex.datastore.Authentication
import com.norrino.sharedcomponents.crypto.StreamCrypto
import java.io.InputStream
import java.io.OutputStream

class AuthenticationSerializer(private val crypto: StreamCrypto) : Serializer<Authentication> {
  override val defaultValue: Authentication
    get() = Authentication.newBuilder().build()

  override suspend fun readFrom(input: InputStream): Authentication {
    // Any failure, whether in decryption or parsing, quietly yields an empty Authentication, so
    // DataStore never sees corruption.
    return try {
      Authentication.parseFrom(crypto.decrypt(input))
    } catch (exception: Exception) {
      defaultValue
    }
  }

  override suspend fun writeTo(t: Authentication, output: OutputStream) {
    crypto.encrypt(t.toByteArray(), output)

  }
}
