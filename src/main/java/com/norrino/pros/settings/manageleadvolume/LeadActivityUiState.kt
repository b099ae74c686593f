/*
 * Lead count display state, zero and loading until data arrives.
 */
package com.norrino.pros.settings.manageleadvolume

data class LeadActivityUiState(
    val leadsNumber: Int = 0,
    val loadingState: LoadingState = LoadingState.LOADING,
)
