/*
 * A user's id, optional names and email, and entitlements, which default to empty.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class UserResponse(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val entitlements: List<String> = emptyList()
)
