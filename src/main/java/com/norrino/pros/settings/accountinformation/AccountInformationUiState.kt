/*
 * Immutable account screen state; defaults give an empty list and false permission.
 */
package com.norrino.pros.settings.accountinformation

data class AccountInformationUiState(
    val list: List<AccountInformationViewModel.AccountDetailsListItem> = listOf(),
    val email: String = "",
    val hasPermission: Boolean = false
)
