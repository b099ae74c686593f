/*
 * A recipient's address in two lines plus city, state and zip, all nullable.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class RecipientAddress(
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zip: String?
)
