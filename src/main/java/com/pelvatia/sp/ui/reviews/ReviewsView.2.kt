package com.pelvatia.sp.ui.reviews

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.delinquency.ui.banner.toDelinquencyBannerViewModel

/**
 * Builds the reviews view model from the session and the reviews screen state. A missing sp gives
 * an empty name, a null address and isAdvertiser false. A missing review-request response gives a
 * count of 0.
 */
fun AppState.toReviewsViewModel(): ReviewsViewModel {
    val account = session
    val state = reviewsScreenState

    // The empty and content conditions are exact negations, so exactly one of the two is visible.
    // Paging loads (isMore) show the inline spinner and keep the RaR card. Full reloads or
    // review-request loads show the refresh spinner and hide the card.
    fun toReviewsViewModel(): ReviewsViewModel = ReviewsViewModel(
        emptyLayoutVisibility = (!state.isLoading
                && !state.isError
                && state.reviews.isEmpty()
                && !state.getReviewRequestsLoading
                && !state.getReviewRequestsError)
            .visibleIfTrue(),
        contentVisibility = (state.isLoading
                || state.getReviewRequestsLoading
                || state.getReviewRequestsError
                || state.isError
                || state.reviews.isNotEmpty())
            .visibleIfTrue(),
        showError = state.isError,
        showInlineLoading = (state.isLoading || state.getReviewRequestsLoading)
                && state.pagi.lastRequest.loadingType.isMore,
        showRefreshLoading = (state.isLoading || state.getReviewRequestsLoading)
                && !state.pagi.lastRequest.loadingType.isMore,
        reviews = state.reviews,
        recyclerViewState = state.recyclerViewState,
        rarCardVisible = !(state.isLoading && !state.pagi.lastRequest.loadingType.isMore)
                && !state.getReviewRequestsLoading,
        delinquencyBannerViewModel = toDelinquencyBannerViewModel(),
        reviewRequestCount = state.getReviewRequestResponse?.total ?: 0,
        serviceProviderName = account.sp?.name ?: "",
        serviceProviderAddress = account.sp?.primaryAddress,
        shouldShowSwitchBusinessToast = switchBusinessesScreenState.showToast,
        isAdvertiser = account.sp?.isAdvertiser ?: false
    )

    return toReviewsViewModel()
}
