/*
 * Token payload returned by login and refresh, decoded with kotlinx.serialization.
 */
package com.norrino.pros.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case and hyphenated JSON keys onto these properties. No field is nullable
 * or has a default, so a payload missing any key fails to decode.
 */
@Serializable
data class Authentication(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiresIn: Int,
    @SerialName("refresh_expires_in")
    val refreshExpiresIn: Int,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("id_token")
    val idToken: String,
    @SerialName("not-before-policy")
    val notBeforePolicy: Int,
    @SerialName("session_state")
    val sessionState: String,
    @SerialName("scope")
    val scope: String
)
