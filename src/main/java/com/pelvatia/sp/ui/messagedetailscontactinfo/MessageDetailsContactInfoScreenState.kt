/*
 * Holds the contact info screen's state, with defaults for a fresh screen, and maps it from the
 * app state into the view model the screen shows.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.PaginationState
import com.pelvatia.sp.ui.leads.LeadListLead

/**
 * The defaults describe a screen before any load: no lead, no activities, both flags off, fresh
 * pagination and the list at its top.
 */
data class MessageDetailsContactInfoScreenState(
    val firstLeadDetails: LeadListLead? = null,
    val activities: List<Activity> = listOf(),
    val isLoading: Boolean = false,
    val loadingFailed: Boolean = false,
    val pagi: PaginationState = PaginationState(),
    val recyclerViewState: RecyclerViewState = MDCS_INITIAL_RECYCLERVIEW_STATE
)

/**
 * The contact info list at its top, as on entering the screen.
 */
val MDCS_INITIAL_RECYCLERVIEW_STATE = RecyclerViewState(MessageDetailsContactInfoScreen, R.id.content_layout)

/**
 * Renames fields for the view: loadingFailed becomes showError and isLoading becomes showProgress,
 * while pagination is not passed on.
 */
fun AppState.toMessageDetailsContactInfoViewModel() = messageDetailsContactInfoScreenState.run {
    MessageDetailsContactInfoViewModel(
        showError = loadingFailed,
        showProgress = isLoading,
        firstLead = firstLeadDetails,
        activities = activities,
        recyclerViewState = recyclerViewState
    )
}
