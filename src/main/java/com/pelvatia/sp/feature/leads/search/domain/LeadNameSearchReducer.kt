/*
 * Folds lead-name-search actions into LeadNameSearchState.
 */
package com.pelvatia.sp.feature.leads.search.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.leads.search.ui.LeadNameSearchScreen

/**
 * Any action not matched here falls through to reduceEditTextState, so text-input actions update
 * searchNameInput.
 */
fun reduceLeadNameSearchState(
  state: LeadNameSearchState,
  action: Any
) = when (action) {
  is ToLeadNameSearchScreen -> state.copy(
    memberNameOptions = null,
    searchNameInput = EditTextState(
      LeadNameSearchScreen,
      R.id.search_lead_name_input,
      text = action.text,
      hasFocus = true
    )
  )
  is StartAutocompleteSearch -> state.copy(autocompleteLoading = true)
  is MemberNameAutocompleteOptionsReceived -> state.copy(
    memberNameOptions = action.names,
    autocompleteLoading = false,
    leadMemberNameResults = action.leadMemberNameResults
  )
  is AutocompleteSearchFail -> state.copy(autocompleteLoading = false)
  else -> {
    state.copy(
      searchNameInput = reduceEditTextState(state.searchNameInput, action)
    )
  }
}
