/*
 * Holds a required, non-null username and password pair as a kotlinx-serializable value.
 */
package com.belnomex.unified.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class AuthRequestBody(val username: String, val password : String)
