/*
 * One page of contacts; built without arguments it is empty with a zero total.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class GetCustomerContactsResponse(
    val contacts: List<Contact> = emptyList(),
    val total: Long = 0
)
