package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** The new customer. */
data class CreateCustomerResponse(
    val id: Long
)
