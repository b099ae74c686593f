/*
 * Turns each action into a new SelectCustomerScreenState by copying the current one, never
 * changing it in place. Lead loading and customer search each go from a request action to a
 * success or failure action, which set and clear isLoading and isError. Customer search also moves
 * the pagination state forward and merges each page into the list. ToSelectCustomerScreen resets
 * everything to the defaults. Any other action is handed to the edit-text and recycler-view
 * sub-reducers.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceRequestPaginationState
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState
import com.pelvatia.sp.ui.messages.reduceRecyclerViewState
import com.pelvatia.sp.ui.messages.reduceRecyclerViewStateOnDataLoaded

/**
 * The customer Request action has to be dispatched before its Success. Success reads
 * pagi.lastRequest, saved at request time, to choose between appending and replacing. Both success
 * branches pass the recycler-view reducer the pagination state as it was before this action.
 * GetCustomersFromSearchTermInitialRequest only stores the two totals and leaves the loading flags
 * unchanged.
 */
fun reduceSelectCustomerScreen(state: SelectCustomerScreenState, action: Any): SelectCustomerScreenState =
  when (action) {
    is ToSelectCustomerScreen -> SelectCustomerScreenState()

    is GetLeadsByServiceProviderIdRequest -> state.copy(
      isLoading = true,
      isError = false
    )

    is GetLeadsByServiceProviderIdSuccess -> state.copy(
      leads = action.leads,
      isLoading = false,
      isError = false,
      leadsRecyclerViewState = reduceRecyclerViewStateOnDataLoaded(state.leadsRecyclerViewState, state.pagi)
    )

    is GetLeadsByServiceProviderIdFailure -> state.copy(
      isLoading = false,
      isError = true
    )

    is GetCustomersFromSearchTermRequest -> state.copy(
      customers = reduceCustomersOnGetRequest(state.customers, action.pagi, state.pagi.currentOffset),
      customerSearchInput = reduceEditTextState(state.customerSearchInput, action),
      isLoading = true,
      isError = false,
      pagi = reduceRequestPaginationState(state.pagi, action.pagi)
    )

    is GetCustomersFromSearchTermInitialRequest -> state.copy(
      totalAL = action.paginationData.totalAL,
      totalMHD = action.paginationData.totalMHD
    )

    is GetCustomersFromSearchTermSuccess -> state.copy(
      customers = reducePaginatedData(
        state.customers,
        action.customers,
        state.pagi.lastRequest.loadingType.isMore
      ),
      isLoading = false,
      isError = false,
      pagi = reduceSuccessPaginationState(state.pagi, !action.customers.isEmpty()),
      totalAL = action.paginationData.totalAL,
      totalMHD = action.paginationData.totalMHD,
      customersRecyclerViewState = reduceRecyclerViewStateOnDataLoaded(state.customersRecyclerViewState, state.pagi)
    )

    is GetCustomersFromSearchTermFailure -> state.copy(
      isLoading = false,
      isError = true
    )

    else -> state.copy(
      customerSearchInput = reduceEditTextState(state.customerSearchInput, action),
      leadsRecyclerViewState = reduceRecyclerViewState(state.leadsRecyclerViewState, action),
      customersRecyclerViewState = reduceRecyclerViewState(state.customersRecyclerViewState, action)
    )
  }

/**
 * currentOffset is the offset before this request, because the caller runs this before
 * reduceRequestPaginationState. With currentOffset 20, a request with offset 0 and limit 30 clears
 * the list. A request with offset 0 and limit 10 keeps it.
 */
private fun reduceCustomersOnGetRequest(customers: List<CustomerInfo>, action: PaginatedRequest, currentOffset: Long) =
  when {
    // Clear customers when the request starts at offset 0 and its limit covers the current offset plus 10
    action.offset == 0L && (action.limit.toLong() == currentOffset + 10) -> emptyList()

    // Else return current list
    else -> customers
  }
