/*
 * Serializable name plus a nullable abbreviation that becomes an empty string when omitted.
 */
package com.norrino.pros.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class AddressHolder(
    val name: String,
    val abbreviation: String? = ""
)
