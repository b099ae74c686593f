package com.pelvatia.sp.feature.contact.domain

import com.pelvatia.sp.feature.contact.data.AccountOwnerResult

/**
 * isAccountOwnerDefault is true when accountOwner is the business center, shown because the
 * SP's own account owner could not be loaded.
 */
data class ContactALScreenState(
    val isLoading: Boolean = false,
    val accountOwner: AccountOwnerResult? = null,
    val isAccountOwnerDefault: Boolean = false,
    val isAdvertiseWithUsLoading: Boolean = false
)
