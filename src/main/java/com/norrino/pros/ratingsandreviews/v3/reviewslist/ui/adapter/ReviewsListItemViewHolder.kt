/*
 * View holders for a reviews list, one per kind of list state, each writing one ReviewsListState
 * subtype into its generated view binding. The ratings header shows the overall score, per-star
 * counts and percentage bars. The review row shows rating, reviewer, optional location, reply and
 * photos, and sends row and photo taps to the shared UserActionListener as ReviewsListUserAction
 * values. The loading placeholder and footer bind nothing, so their layouts show as inflated.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.RatingsDistributionHeaderBinding
import com.norrino.pros.databinding.ReviewListItemBinding
import com.norrino.pros.databinding.ReviewsRatingsHeaderLoadingPlaceholderBinding
import com.norrino.pros.databinding.ReviewsReviewListItemBinding
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListUserAction
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.UserActionListener
import com.norrino.pros.ratingsandreviews.v3.ui.adapter.PhotoAdapter
import com.norrino.pros.utilities.SpacingItemDecoration
import com.norrino.pros.utilities.roundToOneDecimal
import com.norrino.pros.utilities.kotlinextensions.setOnSafeClickListener

/**
 * The type parameter ties each holder to the one state subtype its bind accepts, so the adapter
 * must pair state and holder by type.
 */
sealed class ReviewsListItemViewHolder<T : ReviewsListState>(view: View) :
    RecyclerView.ViewHolder(view) {

    class RatingSummaryViewHolder(private val binding: RatingsDistributionHeaderBinding) :
        ReviewsListItemViewHolder<ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded>(binding.root) {

        override fun bind(item: ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded) {
            binding.overallRatingText.text =
                roundToOneDecimal(item.ratingsByCategory.overall.toDouble())
                    .toString()
            // The bar gets the unrounded overall value; only the text beside it is rounded.
            binding.overallRatingBar.setRating(item.ratingsByCategory.overall.toFloat())
            binding.basedOnNReviews.text =
                itemView.context.getString(
                    R.string.based_on_n_reviews,
                    item.totalReviewsCount
                )
            binding.fiveStarCount.text = item.fiveStarCount.toString()
            binding.fourStarCount.text = item.fourStarCount.toString()
            binding.threeStarCount.text = item.threeStarCount.toString()
            binding.twoStarCount.text = item.twoStarCount.toString()
            binding.oneStarCount.text = item.oneStarCount.toString()
            // Each progress value is that star level's share of all reviews as a whole percent, so
            // bars are only comparable when totalReviewsCount covers every counted star.
            binding.fiveStarProgress.progress = starPercentage(
                item.fiveStarCount,
                item.totalReviewsCount
            )
            binding.fourStarProgress.progress = starPercentage(
                item.fourStarCount,
                item.totalReviewsCount
            )
            binding.threeStarProgress.progress = starPercentage(
                item.threeStarCount,
                item.totalReviewsCount
            )
            binding.twoStarProgress.progress = starPercentage(
                item.twoStarCount,
                item.totalReviewsCount
            )
            binding.oneStarProgress.progress = starPercentage(
                item.oneStarCount,
                item.totalReviewsCount
            )
        }

        /**
         * Divides as floats and then truncates: 3 of 8 reviews gives 37.5 and shows 37, and 0 of 0
         * gives NaN, which toInt turns into 0.
         */
        fun starPercentage(starCount: Int, totalReviewsCount: Int): Int {
            return (starCount.toFloat() / totalReviewsCount * 100).toInt()
        }
    }

    class PlaceholderViewHolder(
        private val binding: ReviewsRatingsHeaderLoadingPlaceholderBinding
    ) : ReviewsListItemViewHolder<ReviewsListState.RatingsDistributionState.RatingsDistributionEmpty>(binding.root) {
        override fun bind(item: ReviewsListState.RatingsDistributionState.RatingsDistributionEmpty) {
            // do nothing
        }
    }

    class ReviewViewHolder(
        private val binding: ReviewsReviewListItemBinding,
        private val onUserActionListener: UserActionListener
    ) : ReviewsListItemViewHolder<ReviewsListState.ReviewListItem.Data>(binding.root) {

        override fun bind(item: ReviewsListState.ReviewListItem.Data) {
            // The step size is set before the rating so the bar uses half-star steps for this
            // value.
            binding.ratingBar.setStepSize(0.5f)
            binding.ratingBar.setRating(item.rating)
            binding.ratingText.text = roundToOneDecimal(item.rating.toDouble()).toString()
            binding.customerName.text = item.reviewerName
            binding.cityState.text = item.cityState
            // A blank location hides its view rather than leaving an empty gap.
            binding.cityState.visibility = if (item.cityState.isNotEmpty())
                VISIBLE else GONE
            binding.reviewDate.text = item.reviewDate
            binding.reviewText.text = item.reviewText
            binding.replyText.text = item.replyFromPro
            // Reply text and reply icon share one condition, so both appear or both hide.
            binding.replyText.visibility = if (item.replyFromPro.isNotEmpty())
                VISIBLE else GONE
            binding.replyImage.visibility = if (item.replyFromPro.isNotEmpty())
                VISIBLE else GONE
            binding.photos.visibility = if (item.photoUrls.isNotEmpty())
                VISIBLE else GONE
            // With no photos, nothing is rebound and the strip stays hidden, even if a recycled
            // holder still has an older adapter.
            if (item.photoUrls.isNotEmpty()) {
                // A new adapter is made on each bind, so the tap callback always uses this
                // holder's listener and the list passed back by the adapter.
                val adapter = PhotoAdapter { position: Int, photoUrls: List<String> ->
                    onUserActionListener.onUserAction(
                        ReviewsListUserAction.ReviewPhotoTapped(
                            position, photoUrls
                        )
                    )
                }
                binding.photos.adapter = adapter
                // Recycled holders keep their decorations, so adding one only when none exist
                // stops the spacing from growing on each bind.
                if (binding.photos.itemDecorationCount == 0) binding.photos.addItemDecoration(
                    SpacingItemDecoration(
                        end = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_base_1_5)
                    )
                )
                adapter.submitList(item.photoUrls)
            }
            // Each bind replaces the earlier click listener, so a recycled row sends the action of
            // the item it now shows.
            itemView.setOnSafeClickListener {
                onUserActionListener.onUserAction(item.onClickAction)
            }
        }
    }

    class FooterViewHolder(
        private val binding: ReviewListItemBinding
    ) : ReviewsListItemViewHolder<ReviewsListState.ReviewListItem.ReviewPlaceholder>(binding.root) {

        override fun bind(item: ReviewsListState.ReviewListItem.ReviewPlaceholder) {
        }
    }

    /**
     * Called by the adapter with the state item at this holder's position.
     */
    abstract fun bind(item: T)

    /**
     * No holder here overrides clear, so calling it has no effect.
     */
    open fun clear() {
        // do nothing
    }
}
