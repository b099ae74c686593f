package com.pelvatia.mobile.api.gateway.analytics.vo

/**
 * The contacts to record in one call.
 */
data class CreateContactRequest(
    val contacts: List<Contact>
)
