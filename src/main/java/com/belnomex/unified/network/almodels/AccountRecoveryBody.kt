/*
 * Holds a single required email string as a kotlinx-serializable value for encoding and decoding.
 */
package com.belnomex.unified.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class AccountRecoveryBody(
    val email: String
)
