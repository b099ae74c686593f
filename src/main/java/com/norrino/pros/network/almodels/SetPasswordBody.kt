/*
 * Serializable holder of password and token strings, both required and non-null when decoded.
 */
package com.norrino.pros.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class SetPasswordBody(val password : String, val token: String)
