/*
 * Holds a status ID, a sub-status ID and an optional message, with zero or null defaults.
 */
package com.norrino.pros.instantconnect.webservice.model

import kotlinx.serialization.Serializable

@Serializable
data class ICResponseStatus(
    val statusId: Int = 0,
    val subStatusId: Int= 0,
    val message: String? = null
)
