package com.pelvatia.sp.feature.contact.data

/**
 * The SP's account owner (or, when none can be loaded, the business center) as the contact screen shows it.
 */
data class AccountOwnerResult(
    val email: String?,
    val name: String?,
    val phone: String?
)
