/*
 * Holds everything the home screen shows as one immutable value: contact and review metrics,
 * advertiser and deal flags, account owner, call metrics, review requests, unread chat count,
 * highlight preference and onboarding checklist. Each data source carries its own loading and
 * error flags, which are set independently of one another.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.officehome.vo.AccountOwner
import com.pelvatia.mobile.api.gateway.officehome.vo.ContactTypeMetrics
import com.pelvatia.mobile.api.gateway.officehome.vo.ReviewMetric
import com.pelvatia.mobile.api.gateway.review.vo.v1.GetReviewRequestBySpidResponse
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingChecklist

/**
 * Changes come from copy() on the previous value, and equality compares every field. A new
 * instance starts with no data, every loading and error flag false, profile completion at 25, and
 * a recycler state built from HomeScreen and the onboarding task list id.
 */
data class HomeScreenState(
    val reviewsMetric: ReviewMetric? = null,
    val contactMetrics: List<ContactTypeMetrics> = emptyList(),
    val aggregatedContactCount: Long = 0,
    val isAdvertiser: Boolean = false,
    val profileCompletion: Int = 25,
    val hasDeals: Boolean = false,
    val hasBusinessInHAandAL: Boolean = false,
    val contactMetricsLoading: Boolean = false,
    val contactMetricsError: Boolean = false,
    val dealsLoading: Boolean = false,
    val dealsError: Boolean = false,
    val spInfoLoading: Boolean = false,
    val spInfoError: Boolean = false,
    val spLoading: Boolean = false,
    val spError: Boolean = false,
    val accountOwner: AccountOwner? = null,
    val accountOwnerLoading: Boolean = false,
    val callMetrics: CallMetrics? = null,

    // GetReviewRequests API
    val getReviewRequestsError: Boolean = false,
    val getReviewRequestsLoading: Boolean = false,
    val getReviewRequestsResponse: GetReviewRequestBySpidResponse? = null,

    val intercomUnreadCount: Int = 0,

    val highlightDisplayResult: SelectBusinessHighlightsPreferenceResult? = null,

    val onBoardingChecklist: OnBoardingChecklist? = null,
    val showInitialFabAffordanceCallOut: Boolean = false,
    val progressBar: Boolean = false,
    val onBoardingTaskRVState: RecyclerViewState = RecyclerViewState(
        HomeScreen, R.id.on_boarding_task_rv
    )
)
