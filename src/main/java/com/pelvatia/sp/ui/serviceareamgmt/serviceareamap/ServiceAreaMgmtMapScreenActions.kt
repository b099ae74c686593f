/*
 * Holds the navigation action to the map screen and the preference key that closeFtux sets to
 * false.
 */
package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.middleware.asyncAction

fun toServiceAreaMgmtMapScreen(): ((Any) -> Unit, () -> AppState) -> Unit = asyncAction {
    dispatch(ToServiceAreaMgmtMapScreen)
}

const val SHOW_SAM_FTUX = "show_sam_ftux"
