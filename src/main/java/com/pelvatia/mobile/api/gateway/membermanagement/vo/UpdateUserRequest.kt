/*
 * Updates one user, named by id, with optional names, contact information and address.
 */
package com.pelvatia.mobile.api.gateway.membermanagement.vo

data class UpdateUserRequest(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val contactInfo: ContactInformation?,
    val address: UserAddress?
)
