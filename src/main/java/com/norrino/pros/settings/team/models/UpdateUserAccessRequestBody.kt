/*
 * Serializable payload pairing an email address with a permission type string.
 */
package com.norrino.pros.settings.team.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserAccessRequestBody(
    val email: String,
    val permissionType: String
)
