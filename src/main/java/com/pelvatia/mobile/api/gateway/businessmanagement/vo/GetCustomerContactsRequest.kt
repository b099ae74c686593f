/*
 * Paged request for contacts, naming the customer by a nullable id, email or lead id.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class GetCustomerContactsRequest(
    val customerId: Long?,
    val customerEmail: String?,
    val leadId: Long?,
    val offset: Int,
    val limit: Int
)
