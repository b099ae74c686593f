/*
 * Shows one review passed in through the launching intent: its overall and per-category ratings,
 * task, location, comment, received time and any reply already posted. Fields that are null or
 * empty hide their views instead of showing blanks. Tapping add or edit goes to the presenter,
 * which logs analytics and then calls navigateToComment, and that opens the comment editor through
 * a result launcher. When the editor returns a review, the screen redraws from it and also sets it
 * as this activity's own result.
 */
package com.norrino.pros.ratingsandreviews.reviewdetails

import com.norrino.pros.ratingsandreviews.v3.data.model.RetortStatus
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityRatingsAndReviewsReviewDetailsBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.comment.AddEditReviewCommentActivity
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import java.text.DecimalFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.LazyThreadSafetyMode

class RatingsAndReviewsReviewDetailsActivity :
    ProsBaseBottomNavPresenterActivity<RatingsAndReviewsReviewDetailsView, RatingsAndReviewsReviewDetailsPresenter>(),
    RatingsAndReviewsReviewDetailsView {

    override val innerContentViewLayoutId = R.layout.activity_ratings_and_reviews_review_details

    // The inner content layout is inflated as the first child of the base activity's container.
    private val binding: ActivityRatingsAndReviewsReviewDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRatingsAndReviewsReviewDetailsBinding.bind(
            findViewById<ViewGroup>(R.id.container).getChildAt(0)
        )
    }

    /**
     * Registered during construction, as the result API requires before the activity starts.
     * Results with no data or no review extra are ignored, so backing out of the editor leaves
     * this screen and its result unchanged.
     */
    private val addEditCommentResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getParcelableExtra<Review>(REVIEW_EXTRA)?.let { updatedReview ->
                updateView(updatedReview)
                // The opener of this screen receives the edited review as this activity's result.
                setResult(Activity.RESULT_OK, Intent().putExtra(REVIEW_EXTRA, updatedReview))
            }
        }

    override fun createView(): RatingsAndReviewsReviewDetailsView = this

    /**
     * The bottom-nav flag defaults to false when the intent lacks it, and is handed to the
     * presenter, which passes it on to the comment screen.
     */
    override fun createPresenter(intent: Intent): RatingsAndReviewsReviewDetailsPresenter =
        PresenterFactory.getInstance().getRatingsAndReviewsReviewDetailsPresenter(
            intent.getBooleanExtra(
                FROM_BOTTOM_NAV,
                false
            )
        )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The review extra is required here, so starting this activity without it, for example
        // other than through createIntent, throws.
        val review = intent.getParcelableExtra<Review>(REVIEW_EXTRA)!!
        updateView(review)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up acts like back, and the item still falls through to super.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on create and again each time the comment editor returns an updated review.
     */
    private fun updateView(review: Review) {
        title = review.consumerName
        // "#.00" always prints two decimals and drops a leading zero: 4.5 becomes "4.50" and 0.5
        // becomes ".50".
        val decimalFormat = DecimalFormat("#.00")
        binding.ratingText.text = decimalFormat.format(review.overallRating)
        binding.ratingBar.rating = review.overallRating.toFloat()
        // Each optional sub-score hides both its bar and its number when null. The property is
        // read again with !! after the check.
        if (review.qualityScore != null) {
            binding.qualityRatingBar.rating = review.qualityScore!!.toFloat()
            binding.qualityText.text = decimalFormat.format(review.qualityScore)
        } else {
            binding.qualityRatingBar.gone()
            binding.qualityText.gone()
        }
        if (review.customerServiceScore != null) {
            binding.customerServiceRatingBar.rating = review.customerServiceScore!!.toFloat()
            binding.customerServiceText.text = decimalFormat.format(review.customerServiceScore)
        } else {
            binding.customerServiceRatingBar.gone()
            binding.customerServiceText.gone()
        }
        if (review.valueScore != null) {
            binding.valueRatingBar.rating = review.valueScore!!.toFloat()
            binding.valueText.text = decimalFormat.format(review.valueScore)
        } else {
            binding.valueRatingBar.gone()
            binding.valueText.gone()
        }

        if (!review.taskDescription.isNullOrEmpty()) {
            binding.taskText.text = review.taskDescription
        } else {
            binding.taskLabel.gone()
            binding.taskText.gone()
        }
        // Location shows only when both city and state are non-empty, as "City, State". If either
        // is missing, the label and the text are both hidden.
        if (!review.consumerCity.isNullOrEmpty()) {
            if (!review.consumerState.isNullOrEmpty()) {
                binding.locationText.text = "${review.consumerCity}, ${review.consumerState}"
            } else {
                binding.locationLabel.gone()
                binding.locationText.gone()
            }
        } else {
            binding.locationLabel.gone()
            binding.locationText.gone()
        }
        if (!review.comment.isNullOrEmpty()) {
            binding.reviewText.text = review.comment
        } else {
            binding.reviewLabel.gone()
            binding.reviewText.gone()
        }
        // The zone name is quoted, so the formatter prints it literally. Passing false asks for
        // the standard-time short name, even while daylight time is in effect.
        val pattern =
            "MM/dd/yy '@' hh:mm a '${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)}'"
        binding.receivedText.text = review.reviewDate.toString(
            pattern,
            Locale.getDefault()
        )
        // A non-empty reply shows the comment box, labelled posted when its status equals the
        // approved response value and pending otherwise, and wires the edit button. Without a
        // reply, only add comment is wired.
        if (!review.spResponse.isNullOrEmpty()) {
            if (review.spResponseStatus == RetortStatus.APPROVED.response) {
                binding.commentLabel.text = getString(R.string.comment_posted)
            } else {
                binding.commentLabel.text = getString(R.string.comment_pending)
            }
            binding.replyText.text = review.spResponse
            binding.addComment.gone()
            binding.commentContainer.visible()
            binding.editButton.setOnClickListener {
                presenter.goToComment(review, true)
            }
        } else {
            binding.addComment.setOnClickListener {
                presenter.goToComment(review, false)
            }
        }
    }

    /**
     * Called back by the presenter. Launching through the result launcher sends the edited review
     * to the callback above.
     */
    override fun navigateToComment(review: Review, fromBottomNav: Boolean) {
        addEditCommentResult.launch(
            AddEditReviewCommentActivity.createIntent(
                this,
                review,
                fromBottomNav
            )
        )
    }

    companion object {
        /**
         * Keys both the incoming review and the review returned in the result intent.
         */
        const val REVIEW_EXTRA = "REVIEW"
        private const val FROM_BOTTOM_NAV = "fromBottomNav"

        @JvmStatic
        fun createIntent(context: Context, review: Review, fromBottomNav: Boolean): Intent =
            Intent(context, RatingsAndReviewsReviewDetailsActivity::class.java)
                .putExtra(REVIEW_EXTRA, review)
                .putExtra(FROM_BOTTOM_NAV, fromBottomNav)
    }
}
