/*
 * Carries a page of open review requests that loaded.
 */
package com.pelvatia.sp.feature.openreviewrequest.domain

data class GetOpenReviewRequestSuccess(val openReviewRequests: OpenReviewRequests)
