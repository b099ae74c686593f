/*
 * Defines the one-off events the all-locations view model sends its screen. They cover the loading
 * dialog, the error view, opening city editing with the chosen city and coverage response, and
 * network or generic error dialogs.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse

@Instrumented
sealed class AllLocationsEvent {
    /**
     * show is true when a load starts, and false once it ends, whether it succeeded or failed.
     */
    data class LoadingDialogEvent(val show: Boolean) : AllLocationsEvent()
    data object ShowErrorViewEvent : AllLocationsEvent()

    data class StartEditCityFragmentEvent(
        val city: City,
        val coverageAreaResponse: CoverageAreaResponse
    ) : AllLocationsEvent()

    data object ShowNetworkErrorDialogEvent : AllLocationsEvent()
    data object ShowGenericErrorDialogEvent : AllLocationsEvent()
}
