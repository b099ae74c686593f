/*
 * Starts a member-name autocomplete request for the signed-in session's id. It dispatches
 * StartAutocompleteSearch, calls the leads repository with a limit of NAME_AUTOCOMPLETE_LIMIT,
 * then dispatches either the received names or AutocompleteSearchFail.
 */
package com.pelvatia.sp.feature.leads.search.domain

import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leads.domain.LeadsRepository
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.util.handleResult

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

@ApplicationScope
class LeadNameSearchActionCreator @Inject constructor(
  private val leadsRepository: LeadsRepository,
  private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

  /**
   * Requires currentState.session.sp to be non-null, or the double-bang throws.
   */
  fun autocompleteByMemberName(
    query: String
  ) = coroutineAuthedAsyncAction {
    val spId = currentState.session.sp!!.id
    dispatch(StartAutocompleteSearch)

    // If apiResult.value is null, nothing is dispatched and autocompleteLoading stays true.
    leadsRepository
      .getLeadMemberNameAutocomplete(spId, query, NAME_AUTOCOMPLETE_LIMIT)
      .handleResult(
        { apiResult ->
          apiResult.value?.let { memberNameAutocompleteList ->
            val memberNameList = memberNameAutocompleteList.memberNames.map { memberNameItem ->
              memberNameItem.memberName
            }
            // Sends both the plain strings and the full result items, index-aligned.
            dispatch(
              MemberNameAutocompleteOptionsReceived(
                memberNameList,
                memberNameAutocompleteList.memberNames
              )
            )
          }
        },
        { dispatch(AutocompleteSearchFail) }
      )
  }
}
