/*
 * Immutable screen state whose city, coverage area and access type all default to null.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap

import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.view.servicelocations.data.ServiceLocationsAccessType

data class EditCityOnMapUiState(
    val city: City? = null,
    val coverageArea: CoverageAreaResponse? = null,
    val accessType: ServiceLocationsAccessType? = null,
) {
    /**
     * A null accessType also yields false, because the safe call gives null and null never equals
     * true.
     */
    fun isAccessModifiable() = accessType?.modifiable == true
}
