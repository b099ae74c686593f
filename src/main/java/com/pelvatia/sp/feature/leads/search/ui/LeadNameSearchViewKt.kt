/*
 * Builds the search screen model from app state by copying four lead name search fields in
 * constructor order.
 */
@file:JvmName("LeadNameSearchViewKt")

package com.pelvatia.sp.feature.leads.search.ui

import com.pelvatia.sp.data.redux.AppState

fun toLeadNameSearchModel(state: AppState) =
    LeadNameSearchModel(
        state.leadNameSearchState.searchNameInput,
        state.leadNameSearchState.memberNameOptions,
        state.leadNameSearchState.recyclerViewState,
        state.leadNameSearchState.autocompleteLoading
    )
