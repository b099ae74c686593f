/*
 * Screen state starts out loading, with no access type, so both derived flags stay false until
 * loading ends and an access type is set.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered.data

data class ServiceOfferedUiState(
    val showLoading: Boolean = true,
    val accessType: ServiceOfferedAccessType? = null,
    val list: List<ServiceOfferedListItem> = listOf(),
) {
    val canModify: Boolean
        get() = accessType?.modifiable == true && !showLoading

    val shouldShowNoAdminBanner: Boolean
        get() = accessType?.showNoAdminBanner == true &&
                !showLoading
}
