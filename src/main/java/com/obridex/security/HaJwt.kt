/*
 * Declares how to build a compact signed JWT from optional headers, payload or claims, and how to
 * parse one back into claims, each deferred inside a Single.
 */
package com.obridex.security

import com.newrelic.agent.android.instrumentation.Instrumented
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jws
import io.reactivex.Single
import java.util.Date

@Instrumented
interface HaJwt {

    fun generateJWT(
        headers: Map<String, Any>?,
        payload: String?,
        expiration: Date?,
        issuer: String?,
        claims: Map<String, Any>?,
        subject: String?,
        issuedAt: Date?
    ): Single<String>

    fun parseJWT(jwt: String): Single<Jws<Claims>>
}
