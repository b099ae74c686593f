/*
 * Closed set of events for the project list screen: navigation, switching among list, empty and
 * error views, the loading indicator, toasts, profile and category updates, and delete
 * confirmation.
 */
package com.norrino.pros.profile.projects.projectlist

import com.norrino.pros.profile.webservice.data.ProjectCategory
import com.norrino.pros.profile.webservice.data.ProjectPhotosData

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class ProjectListEvent {
    data object NavigateToNewProject: ProjectListEvent()
    /**
     * Carries the project to edit together with its selected categories.
     */
    data class NavigateToEditProject(
        val projectPhotosData: ProjectPhotosData,
        val selectedCategories: List<ProjectCategory>
    ): ProjectListEvent()
    data object NavigateToBack: ProjectListEvent()
    data object ShowErrorView: ProjectListEvent()
    data object HideErrorView: ProjectListEvent()
    data object ShowEmptyState: ProjectListEvent()
    data object ShowList: ProjectListEvent()

    data object NavigateToIntercomLink: ProjectListEvent()

    data class UpdateProfile(val value: Boolean) : ProjectListEvent()

    data class UpdateProjectCategories(val list: List<ProjectCategory>) : ProjectListEvent()

    data object ShowLoading: ProjectListEvent()
    data object HideLoading: ProjectListEvent()

    /**
     * The message defaults to null, so an error toast can be raised without text.
     */
    data class ShowErrorToast(val errorMessage: String? = null): ProjectListEvent()
    data class ShowSuccessToast(val message: String): ProjectListEvent()

    data class ShowConfirmDeleteDialog(val projectPhotosData: ProjectPhotosData): ProjectListEvent()
}
