/*
 * Team user record that kotlinx can serialize and that also implements Java Serializable; it
 * builds a display name from the trimmed first and last names and falls back to the email when
 * both are blank.
 */
package com.norrino.pros.settings.team.models

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class SPManagementGatewayUser(
    val emailAddress: String,
    val firstName: String,
    val lastName: String,
    val isSelf: Boolean,
    val permissionType: String,
    val userId: Long
) : JavaSerializable {

    companion object

    /**
     * A space is added only when firstName is not blank, so a firstName of " " and a lastName of
     * "Lee" give "Lee".
     */
    fun getFullName(): String = "${firstName.trim()}${if (firstName.isBlank()) "" else " "}${lastName.trim()}"
    fun getDisplayedName() = if(getFullName().isBlank()) emailAddress else getFullName()

}
