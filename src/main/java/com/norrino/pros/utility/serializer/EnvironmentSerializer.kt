/*
 * DataStore serializer for the AlEnvironment proto that encrypts on write and decrypts on read
 * through StreamCrypto. When no data exists, DataStore falls back to a default carrying a fixed
 * base URL.
 */
package com.norrino.pros.utility.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.belnomex.datastore.AlEnvironment
import com.norrino.sharedcomponents.crypto.StreamCrypto
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class EnvironmentSerializer(private val crypto: StreamCrypto) : Serializer<AlEnvironment> {
  override val defaultValue: AlEnvironment
    get() = AlEnvironment.newBuilder().setBaseUrl("https://office.example").build()


  override suspend fun readFrom(input: InputStream): AlEnvironment {
    // Parse failures are IOException subclasses, so they also become CorruptionException here for
    // DataStore's corruption handling. Other exceptions from decrypt propagate unchanged.
    return try {
      AlEnvironment.parseFrom(crypto.decrypt(input))
    } catch (exception: IOException) {
      throw CorruptionException("Cannot read proto", exception)
    }
  }

  override suspend fun writeTo(t: AlEnvironment, output: OutputStream) {
    crypto.encrypt(t.toByteArray(), output)
  }
}
