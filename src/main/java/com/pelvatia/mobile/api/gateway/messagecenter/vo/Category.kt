package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** The service category of a lead. */
data class Category(
    val id: Long,
    val name: String
)
