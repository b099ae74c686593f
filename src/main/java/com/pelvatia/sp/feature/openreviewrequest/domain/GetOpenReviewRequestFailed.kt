/*
 * Pairs a failed load's error with a scope of any type.
 */
package com.pelvatia.sp.feature.openreviewrequest.domain

data class GetOpenReviewRequestFailed(val scope: Any, val error: Throwable)
