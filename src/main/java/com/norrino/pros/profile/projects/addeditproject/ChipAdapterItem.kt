package com.norrino.pros.profile.projects.addeditproject

import com.norrino.pros.profile.webservice.data.ProjectCategory

/**
 * One chip to show: viewType sets its style, and onClick, which does nothing by default, receives
 * the item itself.
 */
data class ChipAdapterItem(
    val viewType: ChipViewType,
    val categoryId: Long,
    val categoryName: String,
    val projectCategory: ProjectCategory? = null,
    val onClick: (ChipAdapterItem) -> Unit = {}
)
