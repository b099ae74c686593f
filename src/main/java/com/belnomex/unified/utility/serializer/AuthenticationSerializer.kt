/*
 * Serializes Authentication protos for DataStore, encrypting on write and decrypting on read
 * through Crypto.
 */
package com.belnomex.unified.utility.serializer

import androidx.datastore.core.Serializer
import com.belnomex.datastore.Authentication
import com.belnomex.unified.utility.crypto.Crypto
import java.io.InputStream
import java.io.OutputStream

class AuthenticationSerializer(
    private val crypto: Crypto
) : Serializer<Authentication> {
    override val defaultValue: Authentication
        get() = Authentication.newBuilder().build()

    override suspend fun readFrom(input: InputStream): Authentication =
        try {
            val decryptedData = crypto.decrypt(input)
            Authentication.parseFrom(decryptedData)
        } catch (exception: Exception) {
            defaultValue
        }

    override suspend fun writeTo(t: Authentication, output: OutputStream) {
        crypto.encrypt(t.toByteArray(), output)
    }
}
