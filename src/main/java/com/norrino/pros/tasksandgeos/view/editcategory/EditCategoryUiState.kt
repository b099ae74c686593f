/*
 * Immutable screen state for editing a category: toolbar title, access type, loading flag and list
 * items.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedAccessType

data class EditCategoryUiState(
    val toolbarTitle: String = "",
    val accessType: ServiceOfferedAccessType? = null,
    val showLoading: Boolean = false,
    val list: List<EditCategoryItem> = emptyList()
) {
    /**
     * Gives true only when accessType is set, its showNoAdminBanner is true, and nothing is
     * loading, so a null accessType gives false.
     */
    fun shouldShowNoAdminBanner() = accessType?.showNoAdminBanner == true && !showLoading

    override fun toString(): String =
        "ServicesOfferedEditCategoryUiState(toolbarTitle=$toolbarTitle, accessType=$accessType, showLoading=$showLoading, list=$list)"
}
