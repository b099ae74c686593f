package com.pelvatia.mobile.api.gateway.officehome.vo.v4

data class Address(
    val line1: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?
)
