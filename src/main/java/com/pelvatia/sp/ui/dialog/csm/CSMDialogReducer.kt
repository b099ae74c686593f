package com.pelvatia.sp.ui.dialog.csm

/** Opening the dialog shows the owner it was opened with. */
fun reduceCSMDialogState(state: CSMDialogState, action: Any): CSMDialogState =
    when (action) {
        is ShowCSMDialog -> CSMDialogState(action.accountOwner)
        else -> state
    }
