package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.officehome.vo.AccountOwner
import com.pelvatia.mobile.api.gateway.officehome.vo.ContactTypeMetrics
import com.pelvatia.mobile.api.gateway.officehome.vo.ReviewMetric
import com.pelvatia.mobile.api.gateway.officehome.vo.UserServiceProvider
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetAccountOwnerError
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetAccountOwnerRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetAccountOwnerResponse
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactTypeMetricsByServiceProviderFailed
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactTypeMetricsByServiceProviderRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactTypeMetricsByServiceProviderSuccess
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersFailed
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersSuccess
import com.pelvatia.sp.data.redux.session.PaymentProcessorsSuccess
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsError
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsRequest
import com.pelvatia.sp.data.redux.session.UpdateSessionSPsFailed
import com.pelvatia.sp.data.redux.session.UpdateSessionSPsRequest
import com.pelvatia.sp.data.redux.session.UpdateSessionSPsSuccess
import com.pelvatia.sp.util.isAdvertiser

/**
 * This fallback contact fills accountOwner when the account owner lookup fails, so the screen
 * always has someone to contact.
 */
const val BUSINESS_CENTER_EMAIL = "businesscenter@provider.example"
const val BUSINESS_CENTER_NAME = "Business Center"

/*
 * Updates the HomeScreenState according to the given action.
 */
@Suppress("LongMethod", "ComplexMethod", "NestedBlockDepth")
fun reduceHomeScreenState(
    state: HomeScreenState,
    action: Any,
    selectedSpId: Long?
): HomeScreenState {
    // Actions not matched below, and scoped actions from other scopes, return the same state
    // instance unchanged.
    var newState = state
    when (action) {
        is ToHomeScreen -> newState = HomeScreenState()
        is GetReviewRequestsBySpidFailed -> newState = state.copy(
            loadingRequests = false,
            loadingRequestsError = true
        )
        is GetReviewRequestBySpidStart -> newState = state.copy(
            loadingRequests = true,
            loadingRequestsError = false
        )
        is GetReviewRequestsBySpidSuccess -> newState = state.copy(
            reviewRequestResponse = action.response,
            loadingRequests = false,
            loadingRequestsError = false
        )
        is UpdateSessionSPsRequest -> newState = state.copy(updateingsessionSPs = true,
                updateSPsError = false)
        is UpdateSessionSPsSuccess -> newState = state.copy(updateingsessionSPs = false,
                updateSPsError = false)
        is UpdateSessionSPsFailed -> newState = state.copy(updateingsessionSPs = false,
                updateSPsError = true)
        is GetUserServiceProvidersRequest -> newState = state.copy(gettingServiceProviders = true,
                gettingServiceProvidersError = false)
        is GetUserServiceProvidersSuccess -> {
            // If selectedSpId is null or absent from the list, profile completion and metrics come
            // back null.
            val (profileCompletion, reviewsMetric, isAdvertiser) = findSelectedSp(action.response.serviceProviders, selectedSpId)
            // A missing completion value shows as 0.
            val profileComplete = profileCompletion?.toInt() ?: 0
            // The callout appears only when the list mixes providers with and without a
            // serviceProviderAlId. For example, one of each gives true. An empty list gives false.
            val showReviews = action.response.serviceProviders.any { it.serviceProviderAlId != null }
            val showStandardReps = action.response.serviceProviders.any { it.serviceProviderAlId == null }
            newState = state.copy(
                    profileCompletion = profileComplete,
                    reviewMetrics = reviewsMetric,
                    isAdvertiser = isAdvertiser,
                    gettingServiceProviders = false,
                    gettingServiceProvidersError = false,
                    showInitialFabAffordanceCallOut = showReviews && showStandardReps)
        }
        is GetUserServiceProvidersFailed -> newState = state.copy(gettingServiceProviders = false, gettingServiceProvidersError = true)
        is SearchOffersRequest -> {
            // Requests from other scopes are ignored so they do not toggle the home loading flags.
            if (action.scope == HomeApiScope) {
                newState = state.copy(isSearchingOffers = true)
            }
        }
        is SearchOffersSuccess -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(isSearchingOffers = false,
                        searchOffersError = false,
                        hasOffers = action.offers.isNotEmpty())
            }
        }
        is SearchOffersFailed -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(isSearchingOffers = false, searchOffersError = true)
            }
        }
        is GetAccountOwnerRequest -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(gettingAccountOwner = true)
            }
        }
        is GetAccountOwnerResponse -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(accountOwner = action.accountOwner,
                        gettingAccountOwner = false)
            }
        }
        is GetAccountOwnerError -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(accountOwner = AccountOwner(BUSINESS_CENTER_EMAIL,
                        BUSINESS_CENTER_NAME,
                        "15555550100"),
                        gettingAccountOwner = false)
            }
        }
        is GetContactTypeMetricsByServiceProviderRequest -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(gettingContactTypeMetrics = true,
                        contactTypeMetricsError = false)
            }
        }
        is GetContactTypeMetricsByServiceProviderSuccess -> {
            if (action.scope == HomeApiScope) {
                // callMetrics is derived from the same contactTypeMetrics list, so the two always
                // match.
                newState = state.copy(contactTypeMetrics = action.response.contactTypeMetrics,
                        aggregatedContactCount = action.response.aggregatedContactCount,
                        gettingContactTypeMetrics = false,
                        contactTypeMetricsError = false,
                        callMetrics = action.response.contactTypeMetrics.reduceCallMetrics())
            }
        }
        is GetContactTypeMetricsByServiceProviderFailed -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(gettingContactTypeMetrics = false,
                        contactTypeMetricsError = true)
            }
        }
        is IntercomUnreadCountUpdated -> newState = state.copy(intercomUnreadCount = action.count)
        is DisplayPreferenceSuccess -> {
            newState = state.copy(highlightDisplayOptions = action.highlightDisplayResult)
        }
        is GetSPChecklistSuccess -> {
            newState = state.copy(onBoardingChecklist = action.onBoardingChecklist)
        }
        is SetPaymentProcessorsRequest -> newState = state.copy(isWelcomeAboardLoading = true)
        is PaymentProcessorsSuccess -> newState = state.copy(isWelcomeAboardLoading = false)
        is SetPaymentProcessorsError -> newState = state.copy(isWelcomeAboardLoading = false)
    }
    return newState
}

/**
 * The first provider with a matching id wins if ids repeat. With no match, isAdvertiser receives a
 * null status.
 */
private fun findSelectedSp(serviceProviders: List<UserServiceProvider>, selectedSpId: Long?): Triple<Long?, ReviewMetric?, Boolean> {
    val selectedSp: UserServiceProvider? = serviceProviders.firstOrNull { it.id == selectedSpId }
    return Triple(
            selectedSp?.profileCompletion,
            selectedSp?.metrics,
            isAdvertiser(selectedSp?.advertisingStatus)
    )
}

/**
 * Matching on contactType is exact and case-sensitive. A missing entry counts as 0. For example, a
 * list holding only "Calls" with count 5 gives CallMetrics(5, 0).
 */
private fun List<ContactTypeMetrics>.reduceCallMetrics(): CallMetrics {
    val callMetrics: ContactTypeMetrics? = this.firstOrNull { contactTypeMetrics ->
        contactTypeMetrics.contactType == "Calls"
    }
    val estimatedCallMetrics: ContactTypeMetrics? = this.firstOrNull { contactTypeMetrics ->
        contactTypeMetrics.contactType == "Estimated Calls"
    }
    return CallMetrics(contactCount = callMetrics?.contactCount?.toInt() ?: 0,
        estimatedContactCount = estimatedCallMetrics?.contactCount?.toInt() ?: 0)
}
