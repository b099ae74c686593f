/*
 * Holds the full set of values the reviews screen is rendered from: visibility, loading and error
 * flags, list content, banner data, business identity and toast state.
 */
package com.pelvatia.sp.ui.reviews

import com.pelvatia.mobile.api.gateway.review.vo.Review
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.data.redux.session.Address
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerViewModel

/**
 * Because it is a data class, two snapshots with identical values compare equal.
 */
data class ReviewsViewModel(
    val emptyLayoutVisibility: Int,
    val contentVisibility: Int,

    val showError: Boolean,
    val showInlineLoading: Boolean,
    val showRefreshLoading: Boolean,

    val reviews: List<Review>,
    val recyclerViewState: RecyclerViewState,
    val rarCardVisible: Boolean,

    val delinquencyBannerViewModel: DelinquencyBannerViewModel,
    val reviewRequestCount: Int,

    val serviceProviderName: String,
    val serviceProviderAddress: Address?,

    val shouldShowSwitchBusinessToast: Boolean,

    val isAdvertiser: Boolean
)
