/*
 * Names the kinds of login failure, each with a fixed sentence exposed as eventParameterValue.
 */
package com.norrino.pros.login

enum class LoginErrorTypes(val eventParameterValue: String) {
    BAD_ENROLLMENT_STATUS("The user is no longer a member of the network."),
    WRONG_USER_TYPE("The user did not enter a Acme Partner username."),
    INVALID_LOGIN("The user did not submit a valid username or password."),
    FAILED_SP_INFO("We were unable to retrieve SP info."),
    GENERIC("There was a generic login issue.")
}
