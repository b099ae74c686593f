package com.norrino.pros.tasksandgeos.view.selfservice

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * UI state of the geo listing.
 *
 * @property geoId ID of the current geo
 * @property isLoading Whether the geo listing data is loading
 * @property isSaving Whether the geo listing data is being saved
 * @property footerState The current state of the footer
 * @property source A list of [CityViewObject] shown in the geo list
 */
@Instrumented
data class UiState(
    val geoId: Int = -1,
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val footerState: FooterState = FooterState.GONE,
    val source: List<CityViewObject> = listOf(),
)
