/*
 * A postal address in v5 payloads, using lineOne, lineTwo and state.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v5

data class Address(
    val lineOne: String?,
    val lineTwo: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?
)
