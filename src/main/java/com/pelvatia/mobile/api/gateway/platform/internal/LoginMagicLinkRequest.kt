/*
 * Carries the token that the magic-link login call exchanges for a user and auth token.
 */
package com.pelvatia.mobile.api.gateway.platform.internal

data class LoginMagicLinkRequest(
    val magicToken: String
)
