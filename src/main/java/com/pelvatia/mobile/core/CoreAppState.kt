package com.pelvatia.mobile.core

import com.pelvatia.mobile.core.ui.ChangeCoreActivityStatus
import com.pelvatia.mobile.core.ui.CoreActivityStatus
import com.pelvatia.sp.ui.snackbar.SnackbarState
import com.pelvatia.sp.ui.snackbar.reduceSnackbarState

/** The library's part of the app state: the snackbar and where the activity is in its life. */
data class CoreAppState(
    val snackbar: SnackbarState = SnackbarState(),
    val coreActivityStatus: CoreActivityStatus = CoreActivityStatus.UNKNOWN
)

fun reduceCoreAppState(state: CoreAppState, action: Any): CoreAppState = state.copy(
    snackbar = reduceSnackbarState(state.snackbar, action),
    coreActivityStatus = if (action is ChangeCoreActivityStatus) action.coreActivityStatus else state.coreActivityStatus
)
