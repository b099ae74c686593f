package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** One way an associate can be contacted, and whether it is on. */
data class ContactPreference(
    val key: String,
    val displayName: String,
    val rank: Int,
    val description: String,
    val enabled: Boolean
)
