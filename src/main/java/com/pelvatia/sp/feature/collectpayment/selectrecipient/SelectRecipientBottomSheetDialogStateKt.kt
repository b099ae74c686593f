/*
 * Maps API contact responses into local Contact entities and reduces the recipient sheet state for
 * each action. A GetContactsForCustomerRequest marks the sheet as loading and updates pagination.
 * A later Success or Failure action then settles it. On Success, the contacts are appended or
 * replaced depending on whether the last request loaded more, and pagination records whether the
 * page had any contacts. Actions that no branch matches are passed to the recycler view state
 * reducer.
 */
@file:JvmName("SelectRecipientBottomSheetDialogStateKt")

package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetCustomerContactsResponse
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceRequestPaginationState
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState
import com.pelvatia.sp.feature.collectpayment.selectcustomer.CustomerAddress
import com.pelvatia.sp.ui.messages.reduceRecyclerViewState
import com.pelvatia.sp.ui.messages.reduceRecyclerViewStateOnDataLoaded

/**
 * The API address string fills the first CustomerAddress field, and the second field is always
 * null.
 */
fun com.pelvatia.mobile.api.gateway.businessmanagement.vo.Contact.toEntity() =
        Contact(id, firstName, lastName, CustomerAddress(address, null, city, state, zip), phone, email)

/**
 * Converts each contact in the response in the same order.
 */
fun GetCustomerContactsResponse.toEntity() =
        CustomerContactsResult(contacts.map { it.toEntity() })

/**
 * Returns a new state. isLoading becomes true after ClearRecipients and both request actions, and
 * false after Show, Success and Failure. On Success, the recycler view is reduced with the
 * pagination state from before this action.
 */
fun reduceSelectRecipientBottomSheetDialogState(
        state: SelectRecipientBottomSheetDialogState,
        action: Any
) = when (action) {
    is ShowSelectRecipientBottomSheetDialog ->
        state.copy(contacts = action.contacts, customerId = action.customerId, customerEmail = action.customerEmail,
                leadId = action.leadId, isError = false, isLoading = false)
    is GetContactsForCustomerInitialRequest ->
        state.copy(contacts = emptyList(), isError = false, isLoading = true)
    is GetContactsForCustomerRequest ->
        state.copy(contacts = reduceContactsOnGetRequest(state.contacts, action.pagi, state.pagi.currentOffset),
                pagi = reduceRequestPaginationState(state.pagi, action.pagi), isError = false, isLoading = true)
    is GetContactsForCustomerSuccess -> state.copy(
            contacts = state.contacts.reducePaginatedData(action.contacts, state.pagi.lastRequest.loadingType.isMore),
            pagi = state.pagi.reduceSuccessPaginationState(!action.contacts.isEmpty()),
            isError = false, isLoading = false,
            recyclerViewState = state.recyclerViewState.reduceRecyclerViewStateOnDataLoaded(state.pagi))
    is GetContactsForCustomerFailure ->
        state.copy(isError = true, isLoading = false)
    is ClearRecipients ->
        state.copy(contacts = emptyList(), isError = false, isLoading = true)
    is UpdateCustomerStateOnBMTCreation -> state.copy(customerId = action.customerId)
    else ->
        state.copy(recyclerViewState = state.recyclerViewState.reduceRecyclerViewState(action))
}

// A request from offset 0 covering everything loaded so far is a refresh, so the old list is dropped.
private fun reduceContactsOnGetRequest(contacts: List<Contact>, action: PaginatedRequest, currentOffset: Long) = when {
    // With currentOffset 20, a request with offset 0 and limit 30 empties the list, while offset 0
    // with limit 10 keeps the current contacts.
    action.offset == 0L && action.limit.toLong() == currentOffset + 10 -> emptyList()
    else -> contacts
}
