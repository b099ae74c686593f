/*
 * Models the kinds of project list rows, each tied to a fixed view type and carrying display data,
 * a loading state and click callbacks.
 */
package com.norrino.pros.profile.projects.projectlist

import com.norrino.pros.profile.projects.addeditproject.ChipAdapterItem

/**
 * Each subclass passes its own fixed view type, so viewType alone tells which subclass a row is.
 */
sealed class ProjectListItem(val viewType: ProjectListViewType) {
    /**
     * Callbacks are data class fields, so they count in equals, and items holding different lambda
     * instances usually compare unequal.
     */
    data class ProjectItem(
        val albumId: Long = 0,
        val projectName: String = "",
        val imageCount: String = "",
        val projectImageUrl: String = "",
        val projectYear: String = "",
        val categories : List<ChipAdapterItem> = emptyList(),
        val loadingState: LoadingState = LoadingState.IDLE,
        val onDeleteClick: () -> Unit = {},
        val onItemClick: () -> Unit = {}
    ) : ProjectListItem(ProjectListViewType.PROJECT)

    data class ProjectInfoItem(
        val loadingState: LoadingState = LoadingState.IDLE,
        val onItemClick: () -> Unit = {}
    ) : ProjectListItem(ProjectListViewType.INFO)
}
