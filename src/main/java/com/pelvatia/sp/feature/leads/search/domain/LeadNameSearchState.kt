/*
 * Immutable state for the lead name search screen.
 */
package com.pelvatia.sp.feature.leads.search.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.leads.domain.SpLeadMemberNameResult
import com.pelvatia.sp.feature.leads.search.ui.LeadNameSearchScreen

data class LeadNameSearchState(
  val memberNameOptions: List<String>? = null,
  val autocompleteLoading: Boolean = false,
  val recyclerViewState: RecyclerViewState = RecyclerViewState(
    LeadNameSearchScreen,
    R.id.lead_name_filter_autocomplete_rv
  ),
  val searchNameInput: EditTextState = EditTextState(
    LeadNameSearchScreen,
    R.id.search_lead_name_input
  ),
  val leadMemberNameResults: List<SpLeadMemberNameResult>? = null
)
