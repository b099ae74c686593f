package com.pelvatia.sp.data.redux.api.mobile

import com.pelvatia.sp.data.redux.api.DefaultApiScope

/** A response to a review is being sent. */
data class RespondToReviewRequest(val scope: Any = DefaultApiScope)

/** The response to the review was saved. */
data class RespondToReviewSuccess(val scope: Any = DefaultApiScope)

/** The response to the review could not be saved. */
data class RespondToReviewError(val scope: Any = DefaultApiScope, val error: Throwable? = null)
