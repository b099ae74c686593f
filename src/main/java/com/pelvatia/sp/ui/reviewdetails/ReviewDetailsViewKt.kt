/*
 * Builds the review details view model from AppState. When a review is loaded, it formats the
 * dates, cost, yes/no answers and comment text, looks up each star rating by its type label, and
 * works out which sections are shown and how the response area reacts to taps. When no review is
 * loaded, it returns a model with only errorVisibility or progressVisibility set to View.VISIBLE,
 * and every other field takes the constructor default.
 */
@file:JvmName("ReviewDetailsViewKt")

package com.pelvatia.sp.ui.reviewdetails

import android.view.View
import com.pelvatia.mobile.api.gateway.review.vo.Rating
import com.pelvatia.mobile.api.gateway.review.vo.Review
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.asYesOrNo
import com.pelvatia.sp.util.formatExpandedUSLocalDate
import java.text.NumberFormat
import java.util.Locale

/**
 * Gives the rating of a specific type from a review
 * @param: review: Review object
 *          ratingType: label of the rating you want ("overall", "quality", etc)
 * @return: rating as Float
 */
internal fun getGradeRatingFromReview(review: Review?, ratingType: String): Float =
    review?.run {
        // A null review, no rating of that type, or a null starRating all give 0.0f; a starRating
        // of 4 gives 4.0f.
        getRatingFromRatingType(ratingType, ratings)?.starRating?.toFloat() ?: 0.0f
    } ?: 0.0f

/**
 * Return specific review ratings like overall, quality, price etc
 * @param: ratingType: type of sp rating like overall, quality, punctuality etc
 * @return: Rating object matching the type
 */
private fun getRatingFromRatingType(ratingType: String, ratings: List<Rating>): Rating? {
    // The match ignores case in the default locale, so "Overall" matches "overall"; if two ratings
    // share a type, find returns the first.
    return ratings.find { it.ratingType.ratingType.lowercase(Locale.getDefault()) == ratingType.lowercase(Locale.getDefault()) }
}

fun toReviewDetailsViewModel(state: AppState): ReviewDetailsViewModel {
    return state.reviewDetailsState.review?.let { review ->
        val reviewerName = review.member?.name
        val reviewedDate = review.reportDate.formatExpandedUSLocalDate()
        val workCompleted = review.workCompleted.asYesOrNo()
        val completedDate: String? = review.dateOfService?.formatExpandedUSLocalDate()
        // Formatted as US currency, so a cost of 1250 becomes "$1,250.00"; a null cost stays null.
        val cost: String? = review.costOfService?.toDouble()?.let { NumberFormat.getCurrencyInstance(java.util.Locale.US).format(it) }
        val hireAgain = review.willHireAgain.asYesOrNo()
        val memberComment: String = review.text?.display ?: ""
        // The label is visible only when the comment text is non-null and non-empty; otherwise
        // memberComment falls back to "".
        val memberCommentVisibility: Int = (!review.text?.display.isNullOrEmpty()).visibleIfTrue()

        val overallStarRating: Float = getGradeRatingFromReview(review, "overall")
        val qualityStarRating: Float = getGradeRatingFromReview(review, "quality")
        val priceStarRating: Float = getGradeRatingFromReview(review, "price")
        val jobStarRating: Float = getGradeRatingFromReview(review, "punctuality")
        val responsiveStarRating: Float = getGradeRatingFromReview(review, "responsiveness")
        val professionalStarRating: Float = getGradeRatingFromReview(review, "professionalism")

        val servicePerformed: String = review.job.description.display
        // With no response yet, the response area shows a prompt to start typing.
        val spResponse: String = review.retort?.text?.display ?: "Tap to begin typing"

        // The edit button appears only for an existing response, and the layout is clickable only
        // when there is none (see isResponseLayoutClickable below).
        val respondButtonVisibility: Int = (review.retort != null).visibleIfTrue()
        val errorVisibility: Int = state.reviewDetailsState.isLoadingError.visibleIfTrue()
        // A loading error overrides everything else: error is visible, and content and progress
        // are not. While loading without an error, only progress is visible; when neither flag is
        // set, only content is.
        val contentVisibility: Int = (!state.reviewDetailsState.isLoading && !state.reviewDetailsState.isLoadingError).visibleIfTrue()
        val progressVisibility: Int = (state.reviewDetailsState.isLoading && !state.reviewDetailsState.isLoadingError).visibleIfTrue()
        val isResponseLayoutClickable: Boolean = (review.retort == null)

        // The arguments are positional, so their order must match the ReviewDetailsViewModel
        // constructor; the punctuality rating goes in through jobStarRating.
        ReviewDetailsViewModel(reviewerName, reviewedDate, workCompleted, completedDate, cost,
                hireAgain, servicePerformed, spResponse, memberComment, overallStarRating, qualityStarRating,
                priceStarRating, jobStarRating, responsiveStarRating, professionalStarRating,
                memberCommentVisibility, respondButtonVisibility, errorVisibility,
                contentVisibility, progressVisibility, isResponseLayoutClickable)

    } ?: run {
        // With no review, a loading error selects the error section; any other state, including
        // not loading, falls back to the progress indicator.
        if (state.reviewDetailsState.isLoadingError) {
            ReviewDetailsViewModel(errorVisibility = View.VISIBLE)
        } else {
            ReviewDetailsViewModel(progressVisibility = View.VISIBLE)
        }
    }
}
