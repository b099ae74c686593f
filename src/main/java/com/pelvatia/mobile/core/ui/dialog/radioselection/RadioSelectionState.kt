/*
 * Holds everything the dialog shows and the callbacks it carries. The defaults give an untitled
 * Save/Cancel dialog with no rows.
 */
package com.pelvatia.mobile.core.ui.dialog.radioselection

data class RadioSelectionState(
    val positiveActions: Any? = null,
    val negativeActions: Any? = null,
    val positiveText: String = "Save",
    val negativeText: String = "Cancel",
    val title: String = "",
    val items: MutableList<RadioSelectionItem> = mutableListOf(),
    val selectionText : String? = null,
    val onRadioSelectionMade: ((RadioSelectionItem) -> Unit)? = null
)
