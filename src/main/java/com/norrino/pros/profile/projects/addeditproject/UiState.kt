/*
 * Immutable snapshot of the project form; year, costs and zip code are kept as raw strings, so
 * changes go through copy().
 */
package com.norrino.pros.profile.projects.addeditproject

import com.norrino.pros.profile.webservice.data.ProjectCategory

data class UiState(
    val initial: Boolean = true,
    val title: String = "",
    val projectName: String = "",
    val projectDescription: String = "",
    val year: String = "",
    val costMinimum: String = "",
    val costMaximum: String = "",
    val zipCode: String = "",
    val primaryButtonText: String = "",
    val selectedCategoriesDescription: String = "",
    val selectedCategories: List<ProjectCategory> = emptyList(),
    val isDeleteProjectVisible: Boolean = false,
)
