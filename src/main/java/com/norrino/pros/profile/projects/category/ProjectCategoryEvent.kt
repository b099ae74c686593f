/*
 * Events of the project category screen: going back, or adding categories with the chosen list.
 */
package com.norrino.pros.profile.projects.category

import com.norrino.pros.profile.webservice.data.ProjectCategory

sealed class ProjectCategoryEvent {
    data object NavigateToBack : ProjectCategoryEvent()
    data class AddProjectCategoryTapped(val list: List<ProjectCategory>) :
        ProjectCategoryEvent()
}
