/*
 * reduceCoreAppState reduces CoreAppState as a whole. It hands the same action to each sub-reducer
 * and copies the five results into a new state, leaving the old one untouched.
 */
package com.pelvatia.mobile.core

import com.pelvatia.mobile.core.ui.ChangeCoreActivityStatus
import com.pelvatia.mobile.core.ui.CoreActivityStatus
import com.pelvatia.mobile.core.ui.bottomsheet.list.ListBottomSheetState
import com.pelvatia.mobile.core.ui.bottomsheet.list.reduceListBottomSheetState
import com.pelvatia.mobile.core.ui.dialog.alert.AlertDialogState
import com.pelvatia.mobile.core.ui.dialog.alert.reduceAlertDialogState
import com.pelvatia.mobile.core.ui.dialog.radioselection.RadioSelectionState
import com.pelvatia.mobile.core.ui.dialog.radioselection.reduceRadioSelectionDialogState
import com.pelvatia.sp.ui.snackbar.SnackbarState
import com.pelvatia.sp.ui.snackbar.reduceSnackbarState

/** The library's part of the app state: the snackbar, the alert dialog, the radio selection dialog, the list bottom sheet and where the activity is in its life. */
data class CoreAppState(
    val snackbar: SnackbarState = SnackbarState(),
    val alertDialog: AlertDialogState = AlertDialogState(),
    val radioSelectionDialog: RadioSelectionState = RadioSelectionState(),
    val listBottomSheet: ListBottomSheetState = ListBottomSheetState(),
    val coreActivityStatus: CoreActivityStatus = CoreActivityStatus.UNKNOWN
)

/**
 * Each sub-reducer sees every action and decides for itself whether the action applies.
 * coreActivityStatus takes the action's value only for a ChangeCoreActivityStatus and keeps its
 * old value for any other action. Example: a ChangeCoreActivityStatus sets the status, and the
 * other four fields come from their reducers, unchanged if they ignore the action.
 */
fun reduceCoreAppState(state: CoreAppState, action: Any): CoreAppState = state.copy(
    snackbar = reduceSnackbarState(state.snackbar, action),
    alertDialog = reduceAlertDialogState(state.alertDialog, action),
    radioSelectionDialog = reduceRadioSelectionDialogState(state.radioSelectionDialog, action),
    listBottomSheet = reduceListBottomSheetState(state.listBottomSheet, action),
    coreActivityStatus = if (action is ChangeCoreActivityStatus) action.coreActivityStatus else state.coreActivityStatus
)
