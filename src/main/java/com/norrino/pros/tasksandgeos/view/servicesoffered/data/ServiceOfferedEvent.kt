/*
 * Lists the one-shot actions the services-offered screen can request: opening a category editor
 * for a geo, opening all services, finishing, showing an alert, or dialing customer service. The
 * class is sealed, so a `when` over it can be exhaustive.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered.data

import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered

sealed class ServiceOfferedEvent {
    data class StartEditCategoryActivity(
        val pwcDisplayDTO: PwcDisplayDTO,
        val geoId: Int,
    ) : ServiceOfferedEvent()

    data object Finish : ServiceOfferedEvent()

    data class StartAllServicesActivity(
        val servicesOffered: ServicesOffered,
    ) : ServiceOfferedEvent()

    data class ShowDialog(val data: AlertData) : ServiceOfferedEvent()

    data class CallCustomerService(val phoneNumber: String) : ServiceOfferedEvent()
}
