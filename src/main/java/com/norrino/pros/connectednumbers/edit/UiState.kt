/*
 * Immutable edit-screen state; every field has a default, so UiState() takes no arguments.
 */
package com.norrino.pros.connectednumbers.edit

data class UiState(
        val phoneNumber: String = "",
        val spId: String = "",
        val brand: String = "",
        val name: String = "",
        val active: Boolean = false,
        val isLast: Boolean = false
)
