/*
 * Serializable payload holding a single email address for kotlinx.serialization.
 */
package com.norrino.pros.settings.team.models

import kotlinx.serialization.Serializable

@Serializable
data class ResendInviteToBusinessRequestBody(
    val email: String
)
