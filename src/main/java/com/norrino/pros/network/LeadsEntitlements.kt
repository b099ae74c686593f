/*
 * Pairs a subject identifier with its business access entries; sub may be omitted.
 */
package com.norrino.pros.network

data class LeadsEntitlements(
    val sub: String = "",
    val business_access: List<LeadsEntitlement>
)
