/*
 * Contact details of an account's owner; any field may be missing.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class AccountOwner(
    val email: String?,
    val name: String?,
    val phone: String?
)
