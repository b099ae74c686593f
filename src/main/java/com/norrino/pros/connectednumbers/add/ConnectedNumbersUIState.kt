/*
 * Immutable screen-state snapshot: only viewState must be supplied, and other fields default to
 * empty strings or true, so updates go through copy.
 */
package com.norrino.pros.connectednumbers.add

data class ConnectedNumbersUiState(
    val viewState: ConnectedNumbersViewState,
    val nameError: String = "",
    val phoneError: String = "",
    val phoneNumber: String = "",
    val title: String = "",
    val subTitle: String = "",
    val isInputVisible: Boolean = true,
    val showSaveButton: Boolean = true
)
