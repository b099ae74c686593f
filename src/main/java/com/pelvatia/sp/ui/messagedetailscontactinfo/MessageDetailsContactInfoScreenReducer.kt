/*
 * Reduces actions into the contact info screen's state, keeping its activity list, loading and
 * failure flags, pagination and list position in step with the activities-in-interaction request
 * cycle. The public reducer at the end passes each action to one private reducer per field and
 * copies their results into a new state. Entering the screen is the exception: it only resets the
 * list position. Request, success and failure actions go through ifInScope with this screen as
 * scope, but the first-lead action is taken without that check.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
import com.pelvatia.sp.data.redux.api.gateway.PaginationState
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceRequestPaginationState
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsFailed
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsSuccess
import com.pelvatia.sp.ui.leads.LeadListLead
import com.pelvatia.sp.ui.messages.reduceRecyclerViewState
import com.pelvatia.sp.util.ifInScope

/**
 * The scope given to ifInScope for every request, success and failure action below.
 */
private val SCOPE = MessageDetailsContactInfoScreen

private fun reduceLeads(
    state: List<Activity>,
    pagi: PaginationState,
    action: Any
): List<Activity> {
    return if (action is GetActivitiesInInteractionsSuccess) {
        // pagi is the state's pagination from before this action, because the public reducer
        // passes state.pagi rather than the newly reduced value, so loadingType.isMore comes from
        // the recorded lastRequest.
        action.ifInScope(SCOPE, state) {
            state.reducePaginatedData(action.response.activities, pagi.lastRequest.loadingType.isMore)
        }
    } else {
        state
    }
}

/**
 * A request sets the flag and either outcome clears it, so after a request and then a failure,
 * isLoading ends false.
 */
private fun reduceIsLoading(state: Boolean, action: Any): Boolean {
    return when (action) {
        is GetActivitiesInInteractionRequest -> action.ifInScope(SCOPE, state) { true }
        is GetActivitiesInInteractionsFailed -> action.ifInScope(SCOPE, state) { false }
        is GetActivitiesInInteractionsSuccess -> action.ifInScope(SCOPE, state) { false }
        else -> state
    }
}

/**
 * Only a failure sets this flag. A new request or a success clears it, so a retry hides the error
 * as soon as it starts.
 */
private fun reduceLoadingFailed(state: Boolean, action: Any): Boolean {
    return when (action) {
        is GetActivitiesInInteractionsSuccess -> action.ifInScope(SCOPE, state) { false }
        is GetActivitiesInInteractionRequest -> action.ifInScope(SCOPE, state) { false }
        is GetActivitiesInInteractionsFailed -> action.ifInScope(SCOPE, state) { true }
        else -> state
    }
}

private fun reducePagination(
    state: PaginationState,
    action: Any
): PaginationState {
    return when (action) {
        is GetActivitiesInInteractionRequest -> action.ifInScope(SCOPE, state) {
            reduceRequestPaginationState(
                state,
                action
            )
        }
        is GetActivitiesInInteractionsSuccess -> action.ifInScope(SCOPE, state) {
            // Tells the pagination whether this page brought anything. A null list and an empty
            // list both give false, since == true rejects null.
            reduceSuccessPaginationState(
                state,
                action.response.activities?.isNotEmpty() == true
            )
        }
        else -> state
    }
}

private fun reduceFirstLeadsDetails(
    state: LeadListLead?,
    action: Any
): LeadListLead? {
    // Replaces the lead with whatever the action carries, with no scope check, so this action from
    // any source updates it.
    return if (action is ContactInfoFirstLeadLoaded) {
        action.lead
    } else {
        state
    }
}

/**
 * Every other action goes through all six field reducers, and each of them returns its input
 * unchanged for actions it does not handle.
 */
fun reduceMessageDetailsContactInfoScreenState(
    state: MessageDetailsContactInfoScreenState,
    action: Any
): MessageDetailsContactInfoScreenState =
    when (action) {
        is ToMessageDetailsContactInfoScreen ->
            // Entering the screen resets the recycler view to its initial state.
            state.copy(
                recyclerViewState = MDCS_INITIAL_RECYCLERVIEW_STATE
            )
        else ->
            state.copy(
                firstLeadDetails = reduceFirstLeadsDetails(
                    state.firstLeadDetails,
                    action
                ),
                activities = reduceLeads(
                    state.activities,
                    state.pagi,
                    action
                ),
                isLoading = reduceIsLoading(state.isLoading, action),
                loadingFailed = reduceLoadingFailed(state.loadingFailed, action),
                pagi = reducePagination(state.pagi, action),
                recyclerViewState = reduceRecyclerViewState(state.recyclerViewState, action)
            )
    }
