/*
 * Password prompt screen state; strings default empty and dismissibility false.
 */
package com.norrino.pros.migration.viewmodels

data class NewPasswordMigrationUiState(
    val isDismissible: Boolean = false,
    val newPasswordTexts: String = "",
    val dismissButtonText: String = "",
    val date: String = ""
)
