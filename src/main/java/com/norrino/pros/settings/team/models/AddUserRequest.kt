/*
 * Mutable serializable request describing a user to add to the team; each field defaults to an
 * empty string.
 */
package com.norrino.pros.settings.team.models

import kotlinx.serialization.Serializable

@Serializable
data class AddUserRequest(
    var email: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var permissionType: String = ""
) {
    companion object
}
