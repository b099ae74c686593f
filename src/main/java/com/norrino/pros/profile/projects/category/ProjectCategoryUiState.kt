/*
 * Snapshot of the category screen: the shown items, all selected items, and the loading,
 * empty-filter and confirm-enabled flags.
 */
package com.norrino.pros.profile.projects.category

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ProjectCategoryUiState(
    val list: List<ProjectCategoryItem>,
    val selectedList: List<ProjectCategoryItem>,
    val isLoading: Boolean = true,
    val isFilteredListEmpty: Boolean = false,
    val isActivated: Boolean = false
)
