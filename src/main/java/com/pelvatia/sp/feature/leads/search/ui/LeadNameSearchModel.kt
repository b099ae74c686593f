/*
 * State the search view renders: the input field, the autocomplete names (nullable), the list
 * state and the loading flag.
 */
package com.pelvatia.sp.feature.leads.search.ui

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState

data class LeadNameSearchModel(
    val searchInput: EditTextState,
    val autocompleteOptions: List<String>?,
    val recyclerViewState: RecyclerViewState,
    val autocompleteLoading: Boolean
)
