/*
 * Holds a service provider's associates; the default makes associates an empty list when none is
 * given.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** A service provider's associates. */
data class AssociateListResponse(
    val associates: List<Associate> = emptyList()
) {
    data class Associate(
        val userId: Long,
        val firstName: String,
        val lastName: String,
        val email: String,
        val isAdmin: Boolean
    )
}
