/*
 * Pages reviews from the repository one fixed-size page at a time, keyed by a page number that
 * starts at 1, and turns each review into a list item with a formatted date and a tap action. The
 * total review count passed through the assisted factory decides when paging stops: load skips the
 * repository once earlier pages already reach it, and otherwise ends paging when the current page
 * fills it. Review ids seen by this instance are kept across loads, so a review repeated on a
 * later page is dropped. Failures come back as LoadResult.Error rather than being thrown.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListUserAction
import com.norrino.pros.utilities.dateutility.DateFormatter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

@Instrumented
class ReviewsPagingSource @AssistedInject constructor(
    private val reviewsRepository: ReviewsRepository,
    private val dateUtility: DateFormatter,
    @Assisted("totalReviewsCount")
    private val totalReviewsCount: Int,
) : PagingSource<Int, ReviewsListState.ReviewListItem>() {

    // Ids of reviews already emitted, used to drop duplicates across pages
    private val reviewIds: MutableSet<String> = LinkedHashSet()

    /**
     * Dagger supplies the repository and the date formatter, so callers pass only the total count.
     */
    @AssistedFactory
    interface ReviewsPagingSourceFactory {
        fun create(
            @Assisted("totalReviewsCount") totalReviewsCount: Int,
        ): ReviewsPagingSource
    }

    private companion object {
        const val REVIEWS_STARTING_PAGE_INDEX = 1
        // The list's page size (ReviewsListViewModel's PagingConfig)
        const val REVIEWS_PAGE_SIZE = 10
    }

    /**
     * Picks the page holding the anchor: a page with prevKey 3 gives 4, and the first page
     * (prevKey null, nextKey 2) gives 1. It returns null when there is no anchor, so load falls
     * back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ReviewsListState.ReviewListItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    /**
     * Page 1 has no earlier page, so a null key here stops Paging from loading backwards.
     */
    fun previousPageKey(page: Int) = if (page == REVIEWS_STARTING_PAGE_INDEX) { null } else { page - 1 }

    /**
     * With no response size, this checks whether earlier pages alone already reach the total.
     */
    fun isEndReached(reviewsLoadedSoFar: Int, responseSize: Int? = null): Boolean {
        return reviewsLoadedSoFar + (responseSize ?: 0) >= totalReviewsCount
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReviewsListState.ReviewListItem> {
        val page = params.key ?: REVIEWS_STARTING_PAGE_INDEX
        // Every page, the first too (for which Paging asks a larger load), is asked for with the
        // same size, so page 3 gives 20 loaded so far.
        val loadSize = REVIEWS_PAGE_SIZE
        val reviewsLoadedSoFar = (page - REVIEWS_STARTING_PAGE_INDEX) * loadSize
        // Example with 25 reviews: page 4 starts at 30, so an empty last page is returned without
        // calling the repository. With a count of 0, even page 1 returns empty.
        if (isEndReached(reviewsLoadedSoFar)) return LoadResult.Page(
            data = emptyList(),
            prevKey = previousPageKey(page),
            nextKey = null
        )
        return try {
            // Only the first emission of the repository flow is used, and a null result is treated
            // as an empty page.
            val response = reviewsRepository.getReviews(page, loadSize).first() ?: emptyList()
            // Uses the raw response size, before duplicates are dropped. With 25 reviews, page 3
            // has 20 loaded so far, plus 5 returned reaches 25, so nextKey becomes null.
            val isEndReached = isEndReached(reviewsLoadedSoFar, response.size)
            LoadResult.Page(
                data = response.filterNot { reviewIds.contains(it.id) }.map { review ->
                    reviewIds.add(review.id)
                    ReviewsListState.ReviewListItem.Data(
                        id = review.id,
                        rating = review.categoryRatings.overall,
                        reviewerName = review.reviewerName,
                        cityState = review.cityState,
                        reviewDate = dateUtility.formatDate(review.reviewDate),
                        reviewText = review.reviewText,
                        replyFromPro = review.replyFromPro,
                        photoUrls = review.photoUrls,
                        onClickAction = ReviewsListUserAction.ReviewTapped(review)
                    )
                },
                prevKey = previousPageKey(page),
                nextKey = if (!isEndReached) page + 1 else null
            )
        } catch (exception: Exception) {
            // Any exception from the repository call or the mapping becomes an error result that
            // Paging reports through its load state.
            LoadResult.Error(exception)
        }
    }
}
