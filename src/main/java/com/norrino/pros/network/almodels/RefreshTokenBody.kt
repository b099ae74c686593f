/*
 * Wraps a single required refresh token for serialization, read and written under the JSON key
 * refresh_token.
 */
package com.norrino.pros.network.almodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norrino.pros.network.almodels.RefreshTokenBody")
data class RefreshTokenBody(
    @SerialName("refresh_token")
    val refreshToken: String
) {
    companion object
}
