/*
 * Holds the edit-city screen state, whose defaults are an empty toolbar, no access type and no
 * rows.
 */
package com.norrino.pros.tasksandgeos.view.editcity

import com.norrino.pros.tasksandgeos.view.editcity.data.EditCityListItem
import com.norrino.pros.tasksandgeos.view.servicelocations.data.ServiceLocationsAccessType

internal data class ServiceLocationsEditCityUiState(
    val showLoading: Boolean = false,
    val toolbarText: String = "",
    val accessType: ServiceLocationsAccessType? = null,
    val list: List<EditCityListItem> = emptyList(),
) {
    /**
     * The banner shows only when the access type is known, asks for the banner and the list has
     * rows.
     */
    val shouldShowNoAdminBanner: Boolean
        get() = accessType != null && accessType.showNoAdminBanner && list.isNotEmpty()
}
