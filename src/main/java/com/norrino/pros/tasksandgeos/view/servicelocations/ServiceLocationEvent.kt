/*
 * Defines the closed set of events for the service-locations screen. Three events carry no data.
 * The others carry a message, a string, or a coverage area response for the receiver to act on.
 * The edit-city event carries a City together with the response.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse

@Instrumented
internal sealed class ServiceLocationEvent {
    @Instrumented
    data object TaskComplete : ServiceLocationEvent()

    @Instrumented
    data object ShowNetworkErrorDialog : ServiceLocationEvent()

    @Instrumented
    data object ShowGenericErrorDialog : ServiceLocationEvent()

    @Instrumented
    data class ShowErrorDialog(val message: String) : ServiceLocationEvent()

    @Instrumented
    data class StartAllLocationsActivity(val coverageAreaResponse: CoverageAreaResponse) :
        ServiceLocationEvent()

    @Instrumented
    data class StartEditOnMapActivity(val coverageAreaResponse: CoverageAreaResponse) :
        ServiceLocationEvent()

    @Instrumented
    data class StartEditCityActivity(val city: City, val coverageAreaResponse: CoverageAreaResponse) :
        ServiceLocationEvent()

    @Instrumented
    data class StartDialerActivity(val string: String) : ServiceLocationEvent()
}
