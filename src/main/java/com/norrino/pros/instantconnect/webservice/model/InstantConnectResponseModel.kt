/*
 * Models the confirm reply, with defaults for any field that is absent, so canAccept is false and
 * potLead is null.
 */
package com.norrino.pros.instantconnect.webservice.model

import kotlinx.serialization.Serializable

@Serializable
data class InstantConnectResponseModel(
    val canAccept: Boolean = false,
    val leadId: Int = 0,
    val potLead: PotLead? = null,
    val statusCode: String? = null
)
