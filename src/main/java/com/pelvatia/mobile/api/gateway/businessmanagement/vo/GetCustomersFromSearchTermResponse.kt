package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** Customers matching a search, from both customer sources, each paged by its own offset. */
data class GetCustomersFromSearchTermResponse(
    val customers: List<Customer> = emptyList(),
    val totalMHD: Long = 0,
    val totalAL: Long = 0
) {
    data class Customer(
        val customerId: Long?,
        val alUserId: Long?,
        val mhdContactId: Long?,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phone: String?,
        val address: String?,
        val city: String?,
        val state: String?,
        val zip: String?
    )
}
