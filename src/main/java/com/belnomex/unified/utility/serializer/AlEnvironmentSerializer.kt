/*
 * Serializes AlEnvironment protos for DataStore, encrypting on write and decrypting on read
 * through Crypto.
 */
package com.belnomex.unified.utility.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.belnomex.datastore.AlEnvironment
import com.belnomex.unified.utility.crypto.Crypto
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class AlEnvironmentSerializer(
    private val crypto: Crypto
) : Serializer<AlEnvironment> {
    /**
     * DataStore returns this when no data is stored; each access builds a new instance with only
     * the base URL set.
     */
    override val defaultValue: AlEnvironment
        get() = AlEnvironment.newBuilder().setBaseUrl("https://office.example").build()

    override suspend fun readFrom(input: InputStream): AlEnvironment =
        try {
            val decryptedData = crypto.decrypt(input)
            AlEnvironment.parseFrom(decryptedData)
        } catch (exception: IOException) {
            // Only IOException, which includes protobuf parse failures, becomes
            // CorruptionException; other failures, such as cipher errors, propagate unchanged.
            throw CorruptionException("Cannot read proto", exception)
        }

    override suspend fun writeTo(t: AlEnvironment, output: OutputStream) {
        crypto.encrypt(t.toByteArray(), output)
    }
}
