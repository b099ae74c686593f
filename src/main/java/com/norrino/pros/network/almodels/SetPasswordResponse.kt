/*
 * Serializable holder of an auth token and integer user id; decoding fails if either is missing.
 */
package com.norrino.pros.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class SetPasswordResponse(val authToken: String, val userId: Int)
