/*
 * Immutable state of the services screen; the defaults describe a screen that is not loading, has
 * no rows and has no offered-services data yet.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered

data class ServicesUiState(
    val isLoading: Boolean = false,
    val listItems: List<ServicesListItem> = emptyList(),
    val servicesOffered: ServicesOffered? = null,
) {
    override fun toString() = "UiState(isLoading=$isLoading, listItems=$listItems, servicesOffered=$servicesOffered)"
}
