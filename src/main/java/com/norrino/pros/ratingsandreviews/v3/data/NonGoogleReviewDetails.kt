/*
 * Turns one reviews response into a list of model reviews by calling the repository's buildReview
 * for each non-Google entry at the same time.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewsResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.Locale

suspend fun ReviewsRepository.fetchNonGoogleReviewDetails(response: ReviewsResponse): List<com.norrino.pros.ratingsandreviews.v3.data.model.Review> {
    // coroutineScope waits for every build, and one failure cancels the rest and rethrows. Order
    // is kept. A null reviews list gives an empty list, null results are dropped, and a null
    // source counts as non-Google.
    return coroutineScope {
        // Google reviews are skipped; the rest are loaded in parallel
        response.reviews?.filterNot { it.reviewSource?.lowercase(Locale.US) == "google" }
            ?.map { async { buildReview(it) } }?.awaitAll()?.filterNotNull()
            ?: emptyList()
    }
}
