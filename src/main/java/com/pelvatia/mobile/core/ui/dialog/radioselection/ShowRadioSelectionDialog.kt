package com.pelvatia.mobile.core.ui.dialog.radioselection

import com.pelvatia.mobile.core.navigation.NavigateTo

/**
 * Shows [RadioSelectionDialog] with these texts and items; the reducer copies every field into
 * [RadioSelectionState].
 */
class ShowRadioSelectionDialog(
    val positiveActions: Any? = null,
    val negativeActions: Any? = null,
    val positiveText: String = "Save",
    val negativeText: String = "Cancel",
    val title: String = "",
    val items: MutableList<RadioSelectionItem> = mutableListOf(),
    val selectionText: String? = null,
    val onRadioSelectionMade: ((RadioSelectionItem) -> Unit)? = null
) : NavigateTo(RadioSelectionDialog)
