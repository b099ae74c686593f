/*
 * New-user body that sends the password and its confirmation side by side, plus two Boolean flags.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class CreateUserRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val passwordConfirm: String,
    val acceptAgreement: Boolean,
    val enableContractPreferences: Boolean
)
