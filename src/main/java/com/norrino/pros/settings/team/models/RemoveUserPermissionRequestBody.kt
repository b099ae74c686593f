/*
 * Serializable request body that identifies, by email alone, the user whose permission is removed.
 */
package com.norrino.pros.settings.team.models

import kotlinx.serialization.Serializable

@Serializable
data class RemoveUserPermissionRequestBody(
    val email: String
) {
    companion object
}
