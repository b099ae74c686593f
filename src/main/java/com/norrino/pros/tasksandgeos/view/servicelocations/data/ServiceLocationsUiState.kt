/*
 * Holds the screen's rows, access type and loading flag, and starts out loading with no rows.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations.data

data class ServiceLocationsUiState(
    val list: List<ServiceLocationsItem> = listOf(),
    val accessType: ServiceLocationsAccessType? = null,
    val showLoading: Boolean = true,
) {
    /**
     * False while the access type is null or no rows exist.
     */
    fun canModifyLocations() = accessType != null && accessType.modifiable && list.isNotEmpty()

    fun shouldShowNoAdminBanner() = accessType != null && accessType.showNoAdminBanner && list.isNotEmpty()
}
