/*
 * Immutable snapshot of the showcase-list screen, stored in AppState; the defaults give an empty,
 * idle screen whose recycler state is tied to ShowcasesScreen and the showcase recycler view.
 */
package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.Showcase
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.vo.LeafSlug
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PaginationState

data class ShowcasesScreenState(
  val showcases: List<Showcase> = emptyList(),
  val leafSlug: LeafSlug? = null,
  val isLoading: Boolean = false,
  val isError: Boolean = false,
  val paginateState: PaginationState = PaginationState(),
  val recyclerViewState: RecyclerViewState = RecyclerViewState(ShowcasesScreen, R.id.showcase_content_recyclerview))
