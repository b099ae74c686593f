/*
 * Holds whether any leads were found, the lead fetch status, and the action to run on success.
 */
package com.pelvatia.sp.ui.requestareview.source

import com.pelvatia.mobile.core.component.LoadingState

data class RaRSourceScreenState(
    val hasLeads: Boolean = false,
    val getLeadsLoadingState: LoadingState = LoadingState.IDLE,
    val raRSuccessAction: Any? = null
)
