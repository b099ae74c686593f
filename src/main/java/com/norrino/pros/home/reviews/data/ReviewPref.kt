/*
 * Holds a mutable rating count and composite rating. A count of zero forces the displayed rating
 * to 0, and a count of three or fewer selects the NOT_ENOUGH_REVIEWS title type.
 */
package com.norrino.pros.home.reviews.data

data class ReviewPref(
    var ratingCount: Int = 0,
    var compositeRating: Float = 0F
) {

    val hasNoReviews get() = ratingCount == 0

    val displayedRating get() = if (hasNoReviews) 0f else compositeRating

    /**
     * Counts 0 through 3 all count as not enough, so 4 is the first count that yields DEFAULT.
     */
    val hasNotEnoughReviews get() = ratingCount <= 3

    fun update(ratingCount: Int, compositeRating: Float) {
        this.ratingCount = ratingCount
        this.compositeRating = compositeRating
    }

    fun getReviewsTitleTextType(): ReviewsTitleType {
        return if (hasNotEnoughReviews) ReviewsTitleType.NOT_ENOUGH_REVIEWS else ReviewsTitleType.DEFAULT
    }

    companion object {
        enum class ReviewsTitleType {
            DEFAULT, NOT_ENOUGH_REVIEWS
        }
    }

}
