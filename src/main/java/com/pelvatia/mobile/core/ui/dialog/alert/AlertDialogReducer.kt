/*
 * A ShowAlertDialog action replaces the whole state with one copied field by field from the
 * action, so nothing from an earlier dialog carries over.
 */
package com.pelvatia.mobile.core.ui.dialog.alert

fun reduceAlertDialogState(state: AlertDialogState, action: Any): AlertDialogState =
    if (action is ShowAlertDialog) {
        AlertDialogState(
            content = action.content,
            title = action.title,
            negativeButtonText = action.negativeButtonText,
            negativeButtonColor = action.negativeButtonColor,
            negativeButtonAction = action.negativeButtonAction,
            positiveButtonText = action.positiveButtonText,
            positiveButtonColor = action.positiveButtonColor,
            positiveButtonAction = action.positiveButtonAction,
            neutralButtonText = action.neutralButtonText,
            neutralButtonColor = action.neutralButtonColor,
            neutralButtonAction = action.neutralButtonAction,
            stackButtons = action.stackButtons
        )
    } else {
        // Any other action returns the same state unchanged, so unrelated actions leave the dialog
        // as it was.
        state
    }
