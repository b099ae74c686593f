/*
 * Immutable display state whose defaults are empty strings, a hidden close button and a disabled
 * button.
 */
package com.norrino.pros.findaccount

data class FindAccountUiState(
    val screenTitle: String = "",
    val headerText: String = "",
    val bodyText: String = "",
    val buttonText: String = "",
    val isCloseButtonVisible: Boolean = false,
    val isButtonEnabled: Boolean = false
)
