/*
 * Immutable render state for the showcase list screen; as a data class, equal field values make
 * two states compare equal.
 */
package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.Showcase
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState

data class ShowcasesViewModel(
    val emptyStateVisibility: Int,
    val shareBtnVisibility: Int,
    val showError: Boolean,
    val showInlineLoading: Boolean,
    val showRefreshLoading: Boolean,
    val showcases: List<Showcase>,
    val recyclerViewState: RecyclerViewState
)
