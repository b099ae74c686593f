/*
 * Defines the closed set of one-off events the add/edit project logic sends to its view: field
 * error flags, toasts, loading toggles, navigation, deletion prompts and result delivery. Because
 * the class is sealed, a when over these events can be exhaustive without an else branch.
 */
package com.norrino.pros.profile.projects.addeditproject

import com.norrino.pros.profile.webservice.data.ProjectCategory
import com.norrino.pros.profile.webservice.data.ProjectPhotosData

sealed class ProjectEditEvent {
    /**
     * Unlike the other field errors, cost carries an ErrorState rather than a show/hide flag.
     */
    data class CostError(val error: ErrorState) : ProjectEditEvent()
    data class ProjectNameError(val show: Boolean) : ProjectEditEvent()
    data class ProjectYearError(val show: Boolean) : ProjectEditEvent()
    data class ProjectZipCodeError(val show: Boolean) : ProjectEditEvent()
    /**
     * The message may be null.
     */
    data class ShowErrorToast(val message: String?) : ProjectEditEvent()
    data class ShowSuccessToast(val message: String) : ProjectEditEvent()
    data class RemoveSelectedCategory(val category: ProjectCategory?) : ProjectEditEvent()
    data class UpdateProject(val project: ProjectPhotosData) : ProjectEditEvent()
    /**
     * Events without a payload are singletons, and data object gives them a readable toString.
     */
    data object Close : ProjectEditEvent()
    data object HideLoading : ProjectEditEvent()
    data object NavigateToAddPhotos : ProjectEditEvent()
    data object NavigateToCategories : ProjectEditEvent()
    data object ShowDeleteConfirmationDialog : ProjectEditEvent()
    data object ShowLoading : ProjectEditEvent()
}
