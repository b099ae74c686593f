/*
 * Lets a DataStore persist UserPassProto as protobuf bytes, writing the whole message and parsing
 * the entire input stream back into one.
 */
package com.norrino.sharedcomponents.biometrics

import androidx.datastore.core.Serializer
import com.belnomex.datastore.UserPassProto
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.InputStream
import java.io.OutputStream

@Instrumented
class UserPassSerializer : Serializer<UserPassProto> {
    override val defaultValue: UserPassProto
        get() = UserPassProto.newBuilder().build()

    override suspend fun writeTo(t: UserPassProto, output: OutputStream) =
        output.write(t.toByteArray())

    override suspend fun readFrom(input: InputStream): UserPassProto =
        try {
            UserPassProto.parseFrom(input.readBytes())
        } catch (e: Exception) {
            defaultValue
        }
}
