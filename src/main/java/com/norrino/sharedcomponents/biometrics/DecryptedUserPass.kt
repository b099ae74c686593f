/*
 * Holds a username and password as raw bytes, overriding equality and hashing so two instances
 * match when their array contents match.
 */
package com.norrino.sharedcomponents.biometrics

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DecryptedUserPass(val username: ByteArray, val password: ByteArray) {
    // Byte arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DecryptedUserPass

        if (!username.contentEquals(other.username)) return false
        return password.contentEquals(other.password)
    }

    override fun hashCode(): Int {
        var result = username.contentHashCode()
        // Combines both content hashes with the multiplier 31, so equal contents always give equal
        // hash codes.
        result = 31 * result + password.contentHashCode()
        return result
    }
}
