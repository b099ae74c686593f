/*
 * A row model that mirrors ContactPreference but has a mutable enabled flag, with converters both
 * ways that pass the same five fields in the same order.
 */
package com.pelvatia.sp.ui.account.contactpreferences.adapter

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference

data class ContactPrefViewModel(
    val key: String,
    val displayName: String,
    val rank: Int,
    val description: String,
    var enabled: Boolean
)

fun ContactPreference.toContactPrefViewModel() =
    ContactPrefViewModel(key, displayName, rank, description, enabled)

fun ContactPrefViewModel.toContactPref() =
    ContactPreference(key, displayName, rank, description, enabled)
