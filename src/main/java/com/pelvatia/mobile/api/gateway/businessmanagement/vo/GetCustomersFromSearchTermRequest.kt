/*
 * Search request with one limit and a separate offset for each customer source.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class GetCustomersFromSearchTermRequest(
    val limit: Int,
    val offsetMHD: Int,
    val offsetAL: Int,
    val query: String?
)
