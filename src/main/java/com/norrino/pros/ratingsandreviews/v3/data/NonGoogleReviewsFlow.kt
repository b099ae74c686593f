/*
 * Presents an upstream flow of reviews responses as a flow of non-Google review lists by
 * delegating to a mapped copy.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The map is cold, so each collection re-collects upstream and fetches details once per emitted
 * response.
 */
class NonGoogleReviewsFlow(
    private val upstream: Flow<ReviewsResponse>,
    private val repository: ReviewsRepository
) : Flow<List<com.norrino.pros.ratingsandreviews.v3.data.model.Review>> by
(upstream.map { response ->
    repository.fetchNonGoogleReviewDetails(response)
})
