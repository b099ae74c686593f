/*
 * Kotlinx-serializable data class holding one required, non-nullable email string.
 */
package com.norrino.pros.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class AccountRecoveryBody(
    val email: String
)
