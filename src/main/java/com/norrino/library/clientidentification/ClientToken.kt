package com.norrino.library.clientidentification

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jwts

/**
 * isValid is not persisted. It is cleared by invalidateToken.
 */
data class ClientToken(
    val apiToken: String,
    var isValid: Boolean = true
)

internal fun ClientToken?.isValid(isTokenValidationEnabled: Boolean): Boolean {
    // A null receiver, a null apiToken or a token already marked invalid returns false; only a
    // non-null receiver is marked invalid.
    if (this != null && !isValid || this?.apiToken == null) {
        this?.isValid = false
        return false
    }

    if (isTokenValidationEnabled) {
        // Trim off the signature part of the token; only the header and claims are parsed here.
        val jwtWithoutSignature = apiToken.substring(0, apiToken.lastIndexOf(".") + 1)
        // Any parse failure, including an expired or malformed token, marks the token invalid.
        runCatching {
            // Failed attempts will be caught by the runCatching block
            (Jwts.parser().parseClaimsJwt(jwtWithoutSignature).body as Claims).expiration
        }.onFailure {
            isValid = false
            return false // invalid token
        }
    }

    return isValid
}
