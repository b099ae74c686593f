package com.pelvatia.sp.data.redux.api.gateway.review

import com.pelvatia.mobile.api.gateway.review.vo.ReviewsResponse
import com.pelvatia.sp.data.redux.api.DefaultApiScope

/** A page of the provider's reviews arrived (the answer to [GetReviewsBySpidRequest]). */
data class GetReviewsBySpidSuccess(val scope: Any = DefaultApiScope, val response: ReviewsResponse)

/** A page of the provider's reviews could not be loaded. */
data class GetReviewsBySpidFailed(val scope: Any = DefaultApiScope, val error: Throwable? = null)
