/*
 * Holds a lead's contact details as immutable state; every field defaults to empty or no-op,
 * mapResult stays null until set, and getStatus supplies status options.
 */
package com.norrino.pros.leaddetails.data

import com.norrino.pros.utilities.Result

data class ContactInfoSection(
    val leadName: String = "",
    val isPhoneNumberExpired: Boolean = false,
    val leadEmail: String = "",
    val leadPhoneNumber: String = "",
    val addressLine: String = "",
    val fullAddress: String = "",
    val mapResult: Result<MapData, Throwable>? = null,
    val customerComments: String = "",
    val getStatus: (StatusInfo) -> List<StatusInfo> = { emptyList() },
    val onAddressClick: (String) -> Unit = {}
)
