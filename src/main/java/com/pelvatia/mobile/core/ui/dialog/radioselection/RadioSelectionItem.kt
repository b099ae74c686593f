/*
 * One row of the dialog. isSelected marks the row as checked when the list is loaded.
 */
package com.pelvatia.mobile.core.ui.dialog.radioselection

data class RadioSelectionItem(
    val label: String,
    val isSelected: Boolean = false,
    val key: String
)
