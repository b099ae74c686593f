/*
 * Serializable lead record; every field has a default, so absent keys decode to 0 or null.
 */
package com.norrino.pros.instantconnect.webservice.model

import kotlinx.serialization.Serializable

@Serializable
data class PotLead(
    val id: Int = 0,
    val notificationStatus: String? = null,
    val spId: Int = 0,
    val srOid: Int = 0,
    val status: String? = null,
    val subStatus: String? = null
)
