/*
 * Shows a scrollable list that begins with a rating summary row and continues with individual
 * review rows, each wrapped in the sealed ReviewsAdapterItem type. setData hands a new list to
 * ListAdapter, which compares it with the current list using DIFF_CALLBACK and then drives
 * getItemViewType, onCreateViewHolder and onBindViewHolder. The view type picks both the layout
 * and the holder class, and binding casts the item to the matching subtype, so those three methods
 * must stay in step. Review holders are inner classes because they read the adapter's itemCount
 * and call the constructor's click callback.
 */
package com.norrino.pros.ratingsandreviews.reviewslist

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.persistence.entity.ReviewSummary
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.invisible
import com.norrino.pros.utilities.kotlinextensions.visible
import java.text.DecimalFormat

/**
 * The callback receives the Review whose row container was tapped; it runs on each tap and the
 * adapter keeps no other reference to it.
 */
class RatingsAndReviewsReviewsAdapter(
    private val reviewClickedCallback: (Review) -> Unit
) :
    ListAdapter<RatingsAndReviewsReviewsAdapter.ReviewsAdapterItem, RatingsAndReviewsReviewsAdapter.ReviewAdapterItemViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * ListAdapter computes the diff asynchronously, so the rows change some time after this
     * returns, and submitting the same list instance again is ignored.
     */
    fun setData(data: List<RatingsAndReviewsReviewsAdapter.ReviewsAdapterItem>) {
        this.submitList(data)
    }

    companion object {

        /**
         * Only distinctness matters for these codes; getItemViewType and onCreateViewHolder must
         * map them identically.
         */
        private const val VIEW_TYPE_SUMMARY = 0

        private const val VIEW_TYPE_REVIEW = 1

        /**
         * Identity decides whether a row is moved or kept, while contents decide whether a kept
         * row is rebound. For example, if review id 7 stays in the list but its comment changes,
         * areItemsTheSame is true and areContentsTheSame is false, so the existing row is rebound
         * in place rather than removed and inserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReviewsAdapterItem>() {
            override fun areItemsTheSame(
                oldItem: ReviewsAdapterItem,
                newItem: ReviewsAdapterItem
            ): Boolean {
                return when {
                    oldItem is ReviewsAdapterItem.SummaryItem &&
                            newItem is ReviewsAdapterItem.SummaryItem -> {
                        oldItem.summary.spId == newItem.summary.spId
                    }
                    oldItem is ReviewsAdapterItem.ReviewItem &&
                            newItem is ReviewsAdapterItem.ReviewItem -> {
                        oldItem.review.id == newItem.review.id
                    }
                    else -> {
                        // A summary and a review are never treated as the same item, so a row
                        // never switches holder type through a change animation.
                        false
                    }
                }
            }

            override fun areContentsTheSame(
                oldItem: ReviewsAdapterItem,
                newItem: ReviewsAdapterItem
            ): Boolean {
                return when {
                    oldItem is ReviewsAdapterItem.SummaryItem &&
                            newItem is ReviewsAdapterItem.SummaryItem -> {
                        // Relies on ReviewSummary's equals, so any field that equals ignores will
                        // not trigger a rebind.
                        oldItem.summary == newItem.summary
                    }
                    oldItem is ReviewsAdapterItem.ReviewItem &&
                            newItem is ReviewsAdapterItem.ReviewItem -> {
                        oldItem.review == newItem.review
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * The when covers every subclass of the sealed item type, so no else branch is needed and
     * adding a subclass forces this mapping to be updated.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ReviewsAdapterItem.SummaryItem -> {
                VIEW_TYPE_SUMMARY
            }
            is ReviewsAdapterItem.ReviewItem -> {
                VIEW_TYPE_REVIEW
            }
        }
    }

    /**
     * Each view type code gets its own layout and holder. The throw is reached only if
     * getItemViewType returns a code that is not handled here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RatingsAndReviewsReviewsAdapter.ReviewAdapterItemViewHolder {
        return when (viewType) {
            VIEW_TYPE_SUMMARY -> {
                SummaryViewHolder(
                    parent.inflateIntoSelf(
                        R.layout.view_ratings_and_review_summary_item,
                        false
                    )
                )
            }
            VIEW_TYPE_REVIEW -> {
                ReviewViewHolder(
                    parent.inflateIntoSelf(
                        R.layout.view_ratings_and_review_review_list_item,
                        false
                    )
                )
            }
            else -> throw Throwable("Unknown view type: ${viewType}")
        }
    }

    /**
     * The casts are safe only because the holder's type was chosen from this same item's view
     * type; a mismatch between the two mappings would raise ClassCastException here.
     */
    override fun onBindViewHolder(
        holder: RatingsAndReviewsReviewsAdapter.ReviewAdapterItemViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        when (holder) {
            is RatingsAndReviewsReviewsAdapter.SummaryViewHolder -> {
                holder.bindTo((item as RatingsAndReviewsReviewsAdapter.ReviewsAdapterItem.SummaryItem).summary)
            }
            is RatingsAndReviewsReviewsAdapter.ReviewViewHolder -> {
                holder.bindTo((item as RatingsAndReviewsReviewsAdapter.ReviewsAdapterItem.ReviewItem).review)
            }
        }
    }

    /**
     * A list should hold at most one SummaryItem per spId; the diff callback keys summaries by
     * spId and reviews by id.
     */
    sealed class ReviewsAdapterItem {

        data class SummaryItem(val summary: ReviewSummary) :
            RatingsAndReviewsReviewsAdapter.ReviewsAdapterItem()

        data class ReviewItem(val review: Review) :
            RatingsAndReviewsReviewsAdapter.ReviewsAdapterItem()
    }

    /**
     * Common base type that lets ListAdapter be declared over a single holder type covering both
     * row kinds.
     */
    abstract class ReviewAdapterItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The views are looked up once when the holder is created, and the non-null assertions fail
     * right away if the summary layout lacks any of these ids.
     */
    inner class SummaryViewHolder(view: View) :
        RatingsAndReviewsReviewsAdapter.ReviewAdapterItemViewHolder(view) {
        private val ratingText = view.findViewById<TextView>(R.id.rating_text)!!
        private val ratingBar = view.findViewById<RatingBar>(R.id.rating_bar)!!

        private val basedOnNReviews = view.findViewById<TextView>(R.id.based_on_n_reviews)!!

        private val fiveStarProgress = view.findViewById<ProgressBar>(R.id.five_star_progress)!!
        private val fiveStarText = view.findViewById<TextView>(R.id.five_star_text)!!

        private val fourStarProgress = view.findViewById<ProgressBar>(R.id.four_star_progress)!!
        private val fourStarText = view.findViewById<TextView>(R.id.four_star_text)!!

        private val threeStarProgress = view.findViewById<ProgressBar>(R.id.three_star_progress)!!
        private val threeStarText = view.findViewById<TextView>(R.id.three_star_text)!!

        private val twoStarProgress = view.findViewById<ProgressBar>(R.id.two_star_progress)!!
        private val twoStarText = view.findViewById<TextView>(R.id.two_star_text)!!

        private val oneStarProgress = view.findViewById<ProgressBar>(R.id.one_star_progress)!!
        private val oneStarText = view.findViewById<TextView>(R.id.one_star_text)!!

        private val qualityRating = view.findViewById<RatingBar>(R.id.quality_rating_bar)!!
        private val qualityText = view.findViewById<TextView>(R.id.quality_text)!!

        private val customerServiceRating = view.findViewById<RatingBar>(R.id.customer_service_rating_bar)!!
        private val customerServiceText = view.findViewById<TextView>(R.id.customer_service_text)!!

        private val valueRating = view.findViewById<RatingBar>(R.id.value_rating_bar)!!
        private val valueText = view.findViewById<TextView>(R.id.value_text)!!

        /**
         * The "#.00" pattern always prints two decimals but no leading zero, so 4.5 becomes "4.50"
         * and 0.5 becomes ".50".
         */
        fun bindTo(summary: ReviewSummary) {
            val decimalFormat = DecimalFormat("#.00")

            ratingText.text = "${decimalFormat.format(summary.overallRatingAvg)}"
            ratingBar.rating = summary.overallRatingAvg.toFloat()

            basedOnNReviews.text = itemView.context.getString(
                R.string.based_on_n_reviews, summary.totalReviews
            )

            // Every star bar uses the total review count as its maximum, so each bar shows that
            // star level's share. For example, 12 five-star reviews out of 20 fill the bar to 60
            // percent.
            fiveStarProgress.max = summary.totalReviews.toInt()
            fiveStarProgress.progress = summary.fiveStarCount.toInt()
            fiveStarText.text = "${summary.fiveStarCount}"

            fourStarProgress.max = summary.totalReviews.toInt()
            fourStarProgress.progress = summary.fourStarCount.toInt()
            fourStarText.text = "${summary.fourStarCount}"

            threeStarProgress.max = summary.totalReviews.toInt()
            threeStarProgress.progress = summary.threeStarCount.toInt()
            threeStarText.text = "${summary.threeStarCount}"

            twoStarProgress.max = summary.totalReviews.toInt()
            twoStarProgress.progress = summary.twoStarCount.toInt()
            twoStarText.text = "${summary.twoStarCount}"

            oneStarProgress.max = summary.totalReviews.toInt()
            oneStarProgress.progress = summary.oneStarCount.toInt()
            oneStarText.text = "${summary.oneStarCount}"

            // The quality, customer service and value sub-ratings each show both a star bar and
            // the same average as two-decimal text.
            qualityRating.rating = summary.qualityRatingAvg.toFloat()
            qualityText.text = "${decimalFormat.format(summary.qualityRatingAvg)}"

            customerServiceRating.rating = summary.customerServiceRatingAvg.toFloat()
            customerServiceText.text = "${decimalFormat.format(summary.customerServiceRatingAvg)}"

            valueRating.rating = summary.valueRatingAvg.toFloat()
            valueText.text = "${decimalFormat.format(summary.valueRatingAvg)}"
        }
    }

    inner class ReviewViewHolder(view: View) :
        RatingsAndReviewsReviewsAdapter.ReviewAdapterItemViewHolder(view) {

        /**
         * The click listener goes on this container view rather than on itemView.
         */
        private val container = view.findViewById<View>(R.id.review_container)!!
        private val ratingBar = view.findViewById<RatingBar>(R.id.rating_bar)!!
        private val ratingText = view.findViewById<TextView>(R.id.rating_text)!!
        private val cityState = view.findViewById<TextView>(R.id.city_state)!!
        private val reviewDate = view.findViewById<TextView>(R.id.review_date)!!
        private val customerName = view.findViewById<TextView>(R.id.customer_name)!!
        private val reviewText = view.findViewById<TextView>(R.id.review_text)!!
        private val replyText = view.findViewById<TextView>(R.id.reply_text)!!
        private val replyImage = view.findViewById<View>(R.id.reply_image)!!
        private val divider = view.findViewById<View>(R.id.divider)!!

        /**
         * Every optional field explicitly sets both its visible and its hidden state, because
         * holders are recycled. A row that hid the name for one review must show it again when it
         * is rebound to another review that has a name.
         */
        fun bindTo(review: Review) {
            ratingBar.rating = review.overallRating.toFloat()
            ratingText.text = "${DecimalFormat("#.00").format(review.overallRating)}"

            // City and state are shown only as a pair. If city is "Austin" but state is empty or
            // null, the row shows the not-specified text instead.
            cityState.text = if (
                review.consumerCity.isNullOrEmpty() ||
                review.consumerState.isNullOrEmpty()
            ) {
                itemView.context.getString(R.string.not_specified)
            } else {
                "${review.consumerCity}, ${review.consumerState}"
            }

            // The pattern gives a two-digit month, day and year separated by slashes.
            reviewDate.text = review.reviewDate.toString("MM/dd/yy")

            if (review.consumerName.isNullOrEmpty()) {
                customerName.gone()
            } else {
                customerName.visible()
                customerName.text = review.consumerName
            }

            if (review.comment.isNullOrEmpty()) {
                reviewText.gone()
            } else {
                reviewText.visible()
                reviewText.text = review.comment
            }

            // The reply icon and the reply text are hidden or shown together, keyed only on
            // spResponse.
            if (review.spResponse.isNullOrEmpty()) {
                replyImage.gone()
                replyText.gone()
            } else {
                replyImage.visible()
                replyText.visible()
                replyText.text = review.spResponse
            }

            // The last row in the list has no divider below it
            if (adapterPosition < itemCount - 1) {
                divider.visible()
            } else {
                // Invisible rather than gone keeps the divider's space, so the last row has the
                // same height as the others.
                divider.invisible()
            }

            // The listener is replaced on every bind, so it always captures the review currently
            // bound to this recycled holder.
            container.setOnClickListener {
                reviewClickedCallback(review)
            }
        }
    }
}
