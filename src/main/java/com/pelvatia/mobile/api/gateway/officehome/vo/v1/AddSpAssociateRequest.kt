/*
 * A new associate to add; isAdmin is false unless it is set.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class AddSpAssociateRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val isAdmin: Boolean = false
)
