package com.pelvatia.sp.ui.account.contactpreferences.adapter

/**
 * enabled is mutable so a switch tap can update the model in place.
 */
data class ContactPrefViewModel(
    val key: String,
    val displayName: String,
    val rank: Int,
    val description: String,
    var enabled: Boolean
)
