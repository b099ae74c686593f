/*
 * Holds locations text and its loading state, starting as empty text in LOADING.
 */
package com.norrino.pros.settings.manageleadvolume

data class LocationsUiState(
    val locations: String = "",
    val loadingState: LoadingState = LoadingState.LOADING
)
