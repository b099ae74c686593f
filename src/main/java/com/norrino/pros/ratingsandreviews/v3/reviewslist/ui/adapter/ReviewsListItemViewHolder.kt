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
import com.norrino.pros.utilities.SpacingItemDecoration2
import com.norrino.pros.utilities.ValueUtils
import com.norrino.pros.utilities.kotlinextensions.setOnSafeClickListener

/**
 * Each holder binds exactly one state subtype, so the adapter must pair a holder with the matching
 * item type.
 */
sealed class ReviewsListItemViewHolder<T : ReviewsListState>(view: View) :
    RecyclerView.ViewHolder(view) {

    class RatingSummaryViewHolder(private val binding: RatingsDistributionHeaderBinding) :
        ReviewsListItemViewHolder<ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded>(binding.root) {

        override fun bind(item: ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded) {
            // The text shows the rounded overall value, while the bar gets the full value.
            binding.overallRatingText.text =
                ValueUtils.roundToOneDecimal(item.readRatingsByCategory().overall)
                    .toString()
            binding.overallRatingBar.rating = item.readRatingsByCategory().overall.toFloat()
            binding.basedOnNReviews.text =
                itemView.context.getString(
                    R.string.based_on_n_reviews,
                    item.readTotalReviewsCount()
                )
            binding.fiveStarCount.text = item.readFiveStarCount().toString()
            binding.fourStarCount.text = item.readFourStarCount().toString()
            binding.threeStarCount.text = item.readThreeStarCount().toString()
            binding.twoStarCount.text = item.readTwoStarCount().toString()
            binding.oneStarCount.text = item.readOneStarCount().toString()
            binding.fiveStarProgress.progress = starPercentage(
                item.readFiveStarCount(),
                item.readTotalReviewsCount()
            )
            binding.fourStarProgress.progress = starPercentage(
                item.readFourStarCount(),
                item.readTotalReviewsCount()
            )
            binding.threeStarProgress.progress = starPercentage(
                item.readThreeStarCount(),
                item.readTotalReviewsCount()
            )
            binding.twoStarProgress.progress = starPercentage(
                item.readTwoStarCount(),
                item.readTotalReviewsCount()
            )
            binding.oneStarProgress.progress = starPercentage(
                item.readOneStarCount(),
                item.readTotalReviewsCount()
            )
        }

        /**
         * Float division keeps fractions from being dropped before scaling. The result is cut
         * toward zero, not rounded: 3 of 8 reviews is 37.5, shown as 37.
         */
        fun starPercentage(starCount: Int, totalReviewsCount: Int): Int {
            return (starCount.toFloat() / totalReviewsCount * 100).toInt()
        }
    }

    class PlaceholderViewHolder(
        private val binding: ReviewsRatingsHeaderLoadingPlaceholderBinding
    ) : ReviewsListItemViewHolder<ReviewsListState.RatingsDistributionState.RatingsDistributionEmpty>(binding.root) {
        /**
         * Static loading layout with nothing to fill in.
         */
        override fun bind(item: ReviewsListState.RatingsDistributionState.RatingsDistributionEmpty) {
            // do nothing
        }
    }

    class ReviewViewHolder(
        private val binding: ReviewsReviewListItemBinding,
        private val onUserActionListener: UserActionListener
    ) : ReviewsListItemViewHolder<ReviewsListState.ReviewListItem.ReviewItem>(binding.root) {

        override fun bind(item: ReviewsListState.ReviewListItem.ReviewItem) {
            // Lets the bar draw half stars, next to the rounded number in the text.
            binding.ratingBar.stepSize = 0.5f
            binding.ratingBar.rating = item.readRating()
            binding.ratingText.text = ValueUtils.roundToOneDecimal(item.readRating()).toString()
            binding.customerName.text = item.readReviewerName()
            binding.cityState.text = item.readCityState()
            // Visibility is set on every bind because holders are recycled. An empty string hides
            // the field.
            binding.cityState.visibility = if (item.readCityState().isNotEmpty())
                VISIBLE else GONE
            binding.reviewDate.text = item.readReviewDate()
            binding.reviewText.text = item.readReviewText()
            binding.replyText.text = item.readReplyFromPro()
            binding.replyText.visibility = if (item.readReplyFromPro().isNotEmpty())
                VISIBLE else GONE
            // The reply icon follows the reply text, so both appear only when the pro has replied.
            binding.replyImage.visibility = if (item.readReplyFromPro().isNotEmpty())
                VISIBLE else GONE
            binding.photos.visibility = if (item.readPhotoUrls().isNotEmpty())
                VISIBLE else GONE
            // When there are no photos the list is hidden and keeps whatever adapter it already
            // had.
            if (item.readPhotoUrls().isNotEmpty()) {
                // Taps inside the photo strip are reported with their position and the full URL
                // list, apart from the row's own click.
                val adapter = PhotoAdapter { position: Int, photoUrls: List<String> ->
                    onUserActionListener.onUserAction(
                        ReviewsListUserAction.ReviewPhotoTapped(
                            position, photoUrls
                        )
                    )
                }
                binding.photos.adapter = adapter
                binding.photos.addItemDecoration(
                    SpacingItemDecoration2(
                        itemView.context.resources.getDimensionPixelSize(R.dimen.margin_base_1_5),
                        0
                    )
                )
                adapter.submitList(item.readPhotoUrls())
            }
            // Rebound on each bind so a recycled row reports the action of the item it now shows.
            itemView.setOnSafeClickListener {
                onUserActionListener.onUserAction(item.readOnClickAction())
            }
        }
    }

    class FooterViewHolder(
        private val binding: ReviewListItemBinding
    ) : ReviewsListItemViewHolder<ReviewsListState.ReviewListItem.ReviewPlaceholder>(binding.root) {

        override fun bind(item: ReviewsListState.ReviewListItem.ReviewPlaceholder) {
        }
    }

    abstract fun bind(item: T)

    /**
     * No-op by default. Holders override it only when they have something to release.
     */
    open fun clear() {
        // do nothing
    }
}
