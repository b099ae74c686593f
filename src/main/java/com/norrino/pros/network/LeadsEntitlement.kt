/*
 * Holds an entitlement's numeric id together with its list of role names.
 */
package com.norrino.pros.network

data class LeadsEntitlement(
    val id: Long,
    val roles: List<String>
)
