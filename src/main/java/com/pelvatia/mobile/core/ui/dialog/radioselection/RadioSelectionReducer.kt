/*
 * Builds the dialog state. ShowRadioSelectionDialog replaces it wholesale with the action's
 * fields, passed by position in constructor order. Any other action leaves the state unchanged.
 */
package com.pelvatia.mobile.core.ui.dialog.radioselection

fun reduceRadioSelectionDialogState(state: RadioSelectionState, action: Any): RadioSelectionState =
        when (action) {
            is ShowRadioSelectionDialog -> RadioSelectionState(
                action.positiveActions,
                action.negativeActions,
                action.positiveText,
                action.negativeText,
                action.title,
                action.items,
                action.selectionText,
                action.onRadioSelectionMade
            )
            else                              -> state
        }
