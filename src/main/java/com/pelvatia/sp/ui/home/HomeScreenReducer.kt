/*
 * Derives the home screen's state from dispatched actions. Each recognised action returns a copy
 * of the state with its loading, error or data fields changed, and any other action returns the
 * state unchanged. Service-provider results are narrowed to the selected provider through
 * findSelectedSp, and contact metrics are condensed into call counts by reduceCallMetrics. The
 * offers, account-owner and contact-metrics actions change the state only when their scope is
 * HomeApiScope, so the same actions from other scopes pass through untouched.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestBySpidStart
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestsBySpidSuccess
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestsBySpidFailed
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
 * Contact details used for the substitute account owner that the reducer stores when the
 * account-owner lookup fails in the home scope.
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
    // Starts as the given state, so unmatched actions and out-of-scope actions return the very
    // same instance.
    var newState = state
    when (action) {
        is ToHomeScreen -> newState = HomeScreenState()
        is GetReviewRequestsBySpidFailed -> newState = state.copy(
            getReviewRequestsLoading = false,
            getReviewRequestsError = true
        )
        is GetReviewRequestBySpidStart -> newState = state.copy(
            getReviewRequestsLoading = true,
            getReviewRequestsError = false
        )
        is GetReviewRequestsBySpidSuccess -> newState = state.copy(
            getReviewRequestsResponse = action.response,
            getReviewRequestsLoading = false,
            getReviewRequestsError = false
        )
        is UpdateSessionSPsRequest -> newState = state.copy(spLoading = true,
                spError = false)
        is UpdateSessionSPsSuccess -> newState = state.copy(spLoading = false,
                spError = false)
        is UpdateSessionSPsFailed -> newState = state.copy(spLoading = false,
                spError = true)
        is GetUserServiceProvidersRequest -> newState = state.copy(spInfoLoading = true,
                spInfoError = false)
        is GetUserServiceProvidersSuccess -> {
            // All three values come from the provider whose id equals selectedSpId. If no provider
            // matches, completion and metrics are null and the advertiser flag is whatever
            // isAdvertiser returns for null.
            val (profileCompletion, reviewsMetric, isAdvertiser) = findSelectedSp(action.response.serviceProviders, selectedSpId)
            // A missing completion becomes 0. The Long value is narrowed with toInt.
            val profileComplete = profileCompletion?.toInt() ?: 0
            // The FAB callout is set only when the list mixes providers with and without a
            // serviceProviderAlId. For example, one of each gives true, two that both have one
            // give false, and an empty list gives false.
            val showReviews = action.response.serviceProviders.any { it.serviceProviderAlId != null }
            val showStandardReps = action.response.serviceProviders.any { it.serviceProviderAlId == null }
            newState = state.copy(
                    profileCompletion = profileComplete,
                    reviewsMetric = reviewsMetric,
                    isAdvertiser = isAdvertiser,
                    spInfoLoading = false,
                    spInfoError = false,
                    showInitialFabAffordanceCallOut = showReviews && showStandardReps)
        }
        is GetUserServiceProvidersFailed -> newState = state.copy(spInfoLoading = false, spInfoError = true)
        is SearchOffersRequest -> {
            // Offer searches dispatched under any other scope leave this state untouched.
            if (action.scope == HomeApiScope) {
                newState = state.copy(dealsLoading = true)
            }
        }
        is SearchOffersSuccess -> {
            if (action.scope == HomeApiScope) {
                // hasDeals is false when the returned offers list is empty, even though the call
                // succeeded.
                newState = state.copy(dealsLoading = false,
                        dealsError = false,
                        hasDeals = action.offers.isNotEmpty())
            }
        }
        is SearchOffersFailed -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(dealsLoading = false, dealsError = true)
            }
        }
        is GetAccountOwnerRequest -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(accountOwnerLoading = true)
            }
        }
        is GetAccountOwnerResponse -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(accountOwner = action.accountOwner,
                        accountOwnerLoading = false)
            }
        }
        is GetAccountOwnerError -> {
            if (action.scope == HomeApiScope) {
                // A failed lookup is not flagged as an error. Instead, a fixed Business Center
                // owner replaces accountOwner, so the screen still has a contact to show.
                newState = state.copy(accountOwner = AccountOwner(BUSINESS_CENTER_EMAIL,
                        BUSINESS_CENTER_NAME,
                        "15555550100"),
                        accountOwnerLoading = false)
            }
        }
        is GetContactTypeMetricsByServiceProviderRequest -> {
            if (action.scope == HomeApiScope) {
                // A new request clears any earlier error, so a retry does not keep showing the old
                // failure.
                newState = state.copy(contactMetricsLoading = true,
                        contactMetricsError = false)
            }
        }
        is GetContactTypeMetricsByServiceProviderSuccess -> {
            if (action.scope == HomeApiScope) {
                // callMetrics is recomputed from the same contactTypeMetrics list, so it stays
                // consistent with contactMetrics.
                newState = state.copy(contactMetrics = action.response.contactTypeMetrics,
                        aggregatedContactCount = action.response.aggregatedContactCount,
                        contactMetricsLoading = false,
                        contactMetricsError = false,
                        callMetrics = action.response.contactTypeMetrics.reduceCallMetrics())
            }
        }
        is GetContactTypeMetricsByServiceProviderFailed -> {
            if (action.scope == HomeApiScope) {
                newState = state.copy(contactMetricsLoading = false,
                        contactMetricsError = true)
            }
        }
        is IntercomUnreadCountUpdated -> newState = state.copy(intercomUnreadCount = action.count)
        is DisplayPreferenceSuccess -> {
            newState = state.copy(highlightDisplayResult = action.highlightDisplayResult)
        }
        is GetSPChecklistSuccess -> {
            newState = state.copy(onBoardingChecklist = action.onBoardingChecklist)
        }
        is SetPaymentProcessorsRequest -> newState = state.copy(progressBar = true)
        is PaymentProcessorsSuccess -> newState = state.copy(progressBar = false)
        is SetPaymentProcessorsError -> newState = state.copy(progressBar = false)
    }
    return newState
}

/**
 * Returns the selected provider's profile completion, review metrics and advertiser flag as one
 * Triple, for destructuring in the reducer.
 */
private fun findSelectedSp(serviceProviders: List<UserServiceProvider>, selectedSpId: Long?): Triple<Long?, ReviewMetric?, Boolean> {
    // If several providers share the id, the first one in list order wins.
    val selectedSp: UserServiceProvider? = serviceProviders.firstOrNull { it.id == selectedSpId }
    return Triple(
            selectedSp?.profileCompletion,
            selectedSp?.metrics,
            isAdvertiser(selectedSp?.advertisingStatus)
    )
}

/**
 * Picks the metrics entries whose contactType is exactly "Calls" and exactly "Estimated Calls".
 * The match is case-sensitive, and only the first entry of each type is used.
 */
private fun List<ContactTypeMetrics>.reduceCallMetrics(): CallMetrics {
    val callMetrics: ContactTypeMetrics? = this.firstOrNull { contactTypeMetrics ->
        contactTypeMetrics.contactType == "Calls"
    }
    val estimatedCallMetrics: ContactTypeMetrics? = this.firstOrNull { contactTypeMetrics ->
        contactTypeMetrics.contactType == "Estimated Calls"
    }
    // A missing entry or a null count becomes 0. For example, a list holding only a "Calls" entry
    // with count 12 yields totalCalls 12 and estimatedCalls 0.
    return CallMetrics(totalCalls = callMetrics?.contactCount?.toInt() ?: 0,
        estimatedCalls = estimatedCallMetrics?.contactCount?.toInt() ?: 0)
}
