/*
 * Sealed set of events for the edit-city screen: open a dialer with a string, show a network,
 * generic or validation error, or open map editing for a city and its coverage area.
 */
package com.norrino.pros.tasksandgeos.view.editcity

import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse

/**
 * Because the class is sealed, a when over these cases can be exhaustive without an else branch.
 */
sealed class EditCityEvent {
    data class StartDialerActivity(val string: String) : EditCityEvent()
    data object ShowNetworkErrorMessageEvent : EditCityEvent()
    data object ShowGenericErrorMessageEvent : EditCityEvent()
    data class ShowValidationFailedMessageEvent(val message:String,val checked:Boolean,val logCallEvent:Boolean) : EditCityEvent()
    data class LaunchEditOnMapEvent(val city: City,val coverageAreaResponse: CoverageAreaResponse) : EditCityEvent()
}
