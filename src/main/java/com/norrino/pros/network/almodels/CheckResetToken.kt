/*
 * Serializable model holding a single isActive flag for a reset token.
 */
package com.norrino.pros.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class CheckResetToken(
    val isActive: Boolean
)
