/*
 * Serializable pair of required username and password strings, neither nullable nor defaulted.
 */
package com.norrino.pros.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class AuthRequestBody(
    val username: String,
    val password: String
)
