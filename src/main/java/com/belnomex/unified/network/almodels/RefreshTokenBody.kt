/*
 * Serializable wrapper for one refresh token, encoded under the field name refresh_token.
 */
package com.belnomex.unified.network.almodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenBody(
    @SerialName("refresh_token")
    val refreshToken: String
)
