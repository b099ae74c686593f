/*
 * Shows the reviews list screen and acts as the view for its presenter, which decides what is
 * shown while this activity only draws it. The RecyclerView and adapter are set up in onCreate,
 * and adapter row taps go back to the presenter. The presenter then calls navigateToReview, and
 * the detail screen's result is handed back through onReviewUpdated. The loading layout and the
 * list take turns on screen, and load failures show a dialog whose buttons run the presenter's
 * callbacks.
 */
package com.norrino.pros.ratingsandreviews.reviewslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityRatingsAndReviewsReviewsListBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.reviewdetails.RatingsAndReviewsReviewDetailsActivity
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import kotlin.LazyThreadSafetyMode

class RatingsAndReviewsReviewsListActivity : ProsBaseBottomNavPresenterActivity<RatingsAndReviewsReviewsListView, RatingsAndReviewsReviewsListPresenter>(),RatingsAndReviewsReviewsListView{

    override val innerContentViewLayoutId: Int = R.layout.activity_ratings_and_reviews_reviews_list
    override fun createView() = this

    override fun createPresenter(intent: Intent): RatingsAndReviewsReviewsListPresenter {
        // The flag is read from the extra that createIntent sets; an intent built any other way
        // gives false.
        return PresenterFactory.getInstance().getRatingsAndReviewsReviewsListPresenter(intent.getBooleanExtra(FROM_BOTTOM_NAV, false))
    }

    /**
     * Assigned in onCreate; a setData call before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter : RatingsAndReviewsReviewsAdapter

    // The inner content layout is inflated as the first child of the base activity's container.
    private val binding : ActivityRatingsAndReviewsReviewsListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRatingsAndReviewsReviewsListBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    companion object{
        private const val FROM_BOTTOM_NAV = "fromBottomNav"

        /**
         * The extra written here is the one read back in createPresenter.
         */
        fun createIntent(context: Context, fromBottomNav: Boolean) =
                Intent(context, RatingsAndReviewsReviewsListActivity::class.java)
                        .putExtra(FROM_BOTTOM_NAV, fromBottomNav)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setDisplayShowHomeEnabled(true);

        binding.reviewsRecyclerView.layoutManager = LinearLayoutManager(this)
        // Each row tap passes its Review to the presenter, which decides whether and how to
        // navigate.
        adapter = RatingsAndReviewsReviewsAdapter {
            presenter.onReviewClicked(it)
        }
        binding.reviewsRecyclerView.adapter = adapter

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow behaves like Back, but the result of super is still returned rather than
        // true.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showError(onRetry: () -> Unit, onCancel: () -> Unit) {
        // Not cancelable, so the dialog closes only through a button: the presenter's retry
        // reloads the data and its cancel finishes this activity.
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.error_loading_reviews)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { dialog, which ->
                onRetry()
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                onCancel()
            }
            .show()
    }

    override fun setData(data: List<RatingsAndReviewsReviewsAdapter.ReviewsAdapterItem>) {
        adapter.setData(data)
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started. A result with no data or no "REVIEW" extra is ignored.
     */
    private val reviewDetailResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val review = it.data?.getParcelableExtra<Review>("REVIEW")
        if (review != null) {
            presenter.onReviewUpdated(review)
        }
    }

    override fun navigateToReview(review: Review, fromBottomNav : Boolean) {
        // Launching through the registered launcher routes the detail screen's result to
        // reviewDetailResult.
        reviewDetailResult.launch(RatingsAndReviewsReviewDetailsActivity.createIntent(this, review, fromBottomNav))
    }

    override fun setReviewsLoadingDialogVisible(visible: Boolean) {
        // Only one of the two is visible at a time, so a stale list is never shown under the
        // loader.
        if (visible) {
            binding.reviewsLoadingLayout.visible()
            binding.reviewsRecyclerView.gone()
        } else {
            binding.reviewsLoadingLayout.gone()
            binding.reviewsRecyclerView.visible()
        }
    }
}
