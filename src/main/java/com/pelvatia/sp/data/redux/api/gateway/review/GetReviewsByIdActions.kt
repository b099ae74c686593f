package com.pelvatia.sp.data.redux.api.gateway.review

import com.pelvatia.mobile.api.gateway.review.vo.Review
import com.pelvatia.sp.data.redux.api.DefaultApiScope

/** Reviews were asked for by their ids. */
data class GetReviewsByIdRequest(val scope: Any = DefaultApiScope)

/** The reviews asked for by id arrived. */
data class GetReviewsByIdSuccess(val scope: Any = DefaultApiScope, val reviews: List<Review>)

/** The reviews asked for by id could not be loaded. */
data class GetReviewsByIdError(val scope: Any = DefaultApiScope, val error: Throwable? = null)
