/*
 * Carries the outcome of a successful autocomplete request.
 */
package com.pelvatia.sp.feature.leads.search.domain

import com.pelvatia.sp.feature.leads.domain.SpLeadMemberNameResult

/**
 * The two lists come from the same source list, in the same order.
 */
data class MemberNameAutocompleteOptionsReceived(
  val names: List<String>,
  val leadMemberNameResults: List<SpLeadMemberNameResult>
)
