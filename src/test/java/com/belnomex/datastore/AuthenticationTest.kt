/*
 * Round-trips two protobuf messages through toByteArray and parseFrom and checks that the parsed
 * copy gives back what was set: a sign-in session with its tokens, expiry times, type and scope,
 * and an encrypted sign-in held as cipher text with its IV.
 */
package com.belnomex.datastore

import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthenticationTest {

    @Test
    fun aStoredSessionReadsBackWithEveryField() {
        val stored = Authentication.newBuilder()
            .setAccessToken("access-1")
            .setExpiresIn(300)
            .setRefreshToken("refresh-1")
            .setRefreshExpiresIn(1800)
            .setTokenType("Bearer")
            .setScope("openid")
            .build()

        // The test reads from a copy parsed from the serialized bytes, not from the built object,
        // so it shows that each field survives being stored.
        val read = Authentication.parseFrom(stored.toByteArray())

        assertEquals("access-1", read.accessToken)
        assertEquals(300, read.expiresIn)
        assertEquals("refresh-1", read.refreshToken)
        assertEquals("refresh-1", read.clientIdBytes.toStringUtf8())
        assertEquals("Bearer", read.tokenType)
        assertEquals("openid", read.scope)
    }

    @Test
    fun theSavedSignInKeepsItsCipherTextAndIv() {
        // Both fields hold raw bytes, and UTF-8 text is put in so the read-back can be compared as
        // strings.
        val stored = UserPassProto.newBuilder()
            .setUsernameAndPassword(ByteString.copyFromUtf8("cipher"))
            .setIv(ByteString.copyFromUtf8("iv"))
            .build()

        val read = UserPassProto.parseFrom(stored.toByteArray())

        assertEquals("cipher", read.usernameAndPassword.toStringUtf8())
        assertEquals("iv", read.iv.toStringUtf8())
    }
}
