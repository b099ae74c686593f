/*
 * Builds RS512-signed JWTs and verifies them with the key pair from the injected Keystore, running
 * each operation lazily inside a Single so thrown exceptions arrive as onError. Generation signs
 * with the private key and parsing verifies with the public key, so tokens round-trip only while
 * the same stored key pair stays in place.
 */
package com.obridex.security

import com.newrelic.agent.android.instrumentation.Instrumented
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jws
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.reactivex.Single
import java.util.Date

@Instrumented
class HaJwtImpl(private val keystore: Keystore) : HaJwt {

    override fun generateJWT(
        headers: Map<String, Any>?,
        payload: String?,
        expiration: Date?,
        issuer: String?,
        claims: Map<String, Any>?,
        subject: String?,
        issuedAt: Date?
    ): Single<String> {
        return Single.fromCallable {

            // A payload and a claims map cannot both be set; passing both fails the Single with
            // IllegalArgumentException before any builder work.
            if (payload != null && claims != null) {
                throw IllegalArgumentException("Payload and Claims are mutually exclusive")
            }

            if (claims != null && payload != null) {
                throw IllegalArgumentException("Payload and Claims are mutually exclusive")
            }

            val jws =
                Jwts.builder()
                    .run {
                        // Inside these nested run blocks the receiver is the map or value, but the
                        // setters resolve to the outer JwtBuilder receiver; a null argument just
                        // skips its setter.
                        headers?.run {
                            setHeader(headers)
                        }
                        payload?.run {
                            setPayload(payload)
                        }
                        // Registered claims are only applied together with a claims map
                        claims?.run {
                            setClaims(claims)
                            expiration?.run {
                                setExpiration(expiration)
                            }
                            issuer?.run {
                                setIssuer(issuer)
                            }
                            subject?.run {
                                setSubject(subject)
                            }
                            issuedAt?.run {
                                setIssuedAt(issuedAt)
                            }
                        }
                        // signWith returns the builder, which becomes the run block's result that
                        // compact() serialises into header.payload.signature.
                        signWith(SignatureAlgorithm.RS512, keystore.privateKey)
                    }
                    .compact()
            return@fromCallable jws
        }
    }

    override fun parseJWT(jwt: String): Single<Jws<Claims>> {
        return Single.fromCallable {
            // parseClaimsJws throws if the signature does not verify against the public key or the
            // token is unsigned, failing the Single.
            Jwts.parser().setSigningKey(keystore.publicKey)
                .parseClaimsJws(jwt)
        }
    }
}
