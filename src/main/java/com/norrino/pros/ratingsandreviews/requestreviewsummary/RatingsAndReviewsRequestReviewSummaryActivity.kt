/*
 * Shows a ratings summary, lists of customers and CVR entries that can be sent review requests,
 * and a shareable link that copies to the clipboard. Loading runs as a chain: onCreate asks the
 * presenter for reviews and the link, onReviewsLoaded then calls getCVRInfo, onCVRListLoaded
 * stores its list and calls getRecentLeads, and onRecentLeadsLoaded lays out the screen. That last
 * step reads hasReviews and cvrList, so the earlier callbacks must have run first. Send results
 * come back through the completion and refresh methods, which update the two list adapters in
 * place.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityRatingsAndReviewsRequestReviewSummaryBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.ratingsandreviews.model.RatingsAndReviewsCustomer
import com.norrino.pros.ratingsandreviews.model.ReviewsModel
import com.norrino.pros.ratingsandreviews.openreview.RatingsAndReviewsOpenReviewActivity
import com.norrino.pros.ratingsandreviews.reviewslist.RatingsAndReviewsReviewsListActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.reviews.model.SPReviewDTO
import java.text.DecimalFormat

class RatingsAndReviewsRequestReviewSummaryActivity :
    ProsBaseBottomNavPresenterActivity<RatingsAndReviewsRequestReviewSummaryView, RatingsAndReviewsRequestReviewSummaryPresenter>(),
    RatingsAndReviewsRequestReviewSummaryView {

    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_ratings_and_reviews_request_review_summary

    companion object {
        private const val FROM_BOTTOM_NAV = "fromBottomNav"

        @JvmStatic
        fun createIntent(context: Context, fromBottomNav: Boolean = false): Intent {
            return Intent(context, RatingsAndReviewsRequestReviewSummaryActivity::class.java)
                .putExtra(FROM_BOTTOM_NAV, fromBottomNav)
        }
    }

    // The inner content layout is the first child of the base layout's container
    private val binding: ActivityRatingsAndReviewsRequestReviewSummaryBinding by lazy(LazyThreadSafetyMode.NONE) {
        // NONE mode does no locking, so this must only be touched on the main thread; its first
        // use is in onCreate, after super.onCreate.
        ActivityRatingsAndReviewsRequestReviewSummaryBinding.bind(
            findViewById<ViewGroup>(R.id.container).getChildAt(0)
        )
    }

    /**
     * Written by onCVRListLoaded and read by onRecentLeadsLoaded; stays empty if leads arrive
     * before any CVR list.
     */
    private var cvrList: List<SPReviewDTO> = emptyList()
    /**
     * Set to true only when a loaded model has at least one review, and never set back to false.
     */
    private var hasReviews: Boolean = false

    override fun createView(): RatingsAndReviewsRequestReviewSummaryView = this

    override fun createPresenter(intent: Intent): RatingsAndReviewsRequestReviewSummaryPresenter =
        PresenterFactory.getInstance().getRatingsAndReviewsRequestReviewSummaryPresenter(
            intent.getBooleanExtra(FROM_BOTTOM_NAV, false),
            ContextResourceProvider(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so it applies to views inflated during
        // that call.
        setTheme(R.style.HAProTheme_BottomNav_PrimaryLevel_Dark)
        super.onCreate(savedInstanceState)

        binding.customersRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.cvrsRecyclerView.layoutManager = LinearLayoutManager(this)

        binding.requestMoreReviews.setOnClickListener {
            presenter.requestMoreReviews(true)
        }

        // Starts the load chain; the CVR and lead steps follow from onReviewsLoaded and
        // onCVRListLoaded.
        presenter.getReviews()
        presenter.getSharableLink()

        bottomNavBinding.bottomNavBar.visibility = View.VISIBLE
    }

    override fun onRecentLeadsLoaded(
        customers: Array<RatingsAndReviewsCustomer>,
        maxRequestReviewAttemptsSentMap: Map<Long, Boolean>
    ) {
        // Three outcomes. Both lists empty and no reviews: ask the presenter with false and close
        // this screen. Both lists empty but reviews exist: show only the rating block. Otherwise:
        // fill whichever lists have items and hide the others.
        if (customers.isEmpty() && cvrList.isEmpty()) {
            if (hasReviews) {
                binding.requestMoreReviewsDivider.gone()
                hideCustomerReviewsSection()
                hideCVRSection()
                showParentContainer()
            } else {
                presenter.requestMoreReviews(false)
                finish()
            }
        } else {
            if (customers.isNotEmpty()) {
                binding.customersRecyclerView.adapter =
                    RatingsAndReviewsCustomerAdapter(
                        ContextResourceProvider(this),
                        customers,
                        maxRequestReviewAttemptsSentMap
                    ) {
                        // Each tap on a customer row sends that customer to the presenter; the
                        // result comes back in requestReviewCompleted.
                        presenter.sendReviewRequest(it)
                    }
            } else {
                hideCustomerReviewsSection()
            }
            if (cvrList.isNotEmpty()) {
                binding.cvrsRecyclerView.adapter =
                    RatingsAndReviewsCVRAdapter(
                        ContextResourceProvider(this),
                        cvrList.toTypedArray(),
                        presenter.getRatingReviewSendLimit()
                    ) {
                        presenter.sendCVRReviewRequest(it)
                    }
            } else {
                hideCVRSection()
                binding.yourCustomerReferencesBottomDivider.gone()
            }

            showParentContainer()
        }
    }

    /**
     * Reveals the content, swaps out the loading layout and then lets the presenter place
     * coachmarks, so coachmarks appear only after the layout is final.
     */
    private fun showParentContainer() {
        binding.parentContainer.visible()
        setReviewsLoadingDialogVisible(false)
        with(bottomNavBinding) {
            presenter.showCoachmarks(rootView, coachMarkLayout)
        }
    }

    private fun hideCustomerReviewsSection() {
        binding.yourObridexCustomersSection.gone()
        binding.customersRecyclerView.gone()
        binding.yourObridexCustomersBottomDivider.gone()
    }

    private fun hideCVRSection() {
        binding.yourCustomerReferencesSection.gone()
        binding.cvrsRecyclerView.gone()
    }

    override fun onCVRListLoaded(spReviewList: List<SPReviewDTO>) {
        // Kept in a field because the list is only turned into an adapter later, in
        // onRecentLeadsLoaded.
        cvrList = spReviewList

        presenter.getRecentLeads()
    }

    override fun onReviewsLoaded(model: ReviewsModel?) {
        if (model != null) {
            if (model.reviews.isNotEmpty()) {
                //Show the reviews part only if you have at least 1 review
                hasReviews = true

                binding.ratingContainer.visible()

                val summary = model.summary
                // "#.00" always keeps two decimals and drops a zero integer part, so 4.5 shows as
                // "4.50" and 0.5 as ".50".
                binding.ratingText.text = DecimalFormat("#.00").format(summary.averageRating).toString()
                binding.ratingBar.rating = summary.averageRating
                binding.basedOnNReviews.text =
                    resources.getString(R.string.based_on_n_reviews, summary.reviewCount)

                binding.seeReviews.setOnClickListener { presenter.seeReviews() }
            }
        }

        // Runs even when the model is null or has no reviews, so the load chain always goes on to
        // the CVR step.
        presenter.getCVRInfo()
    }

    /**
     * The cast requires a customer adapter installed by onRecentLeadsLoaded; when the customer
     * list was empty, no adapter is ever set.
     */
    override fun requestReviewCompleted(
        success: Boolean,
        customer: RatingsAndReviewsCustomer
    ) {
        (binding.customersRecyclerView.adapter as RatingsAndReviewsCustomerAdapter).requestReviewCompleted(
            success,
            customer
        )
    }

    /**
     * Like requestReviewCompleted, this needs the CVR adapter that onRecentLeadsLoaded installs
     * only for a non-empty list.
     */
    override fun requestCVRReviewCompleted(
        success: Boolean,
        maxRequestsSent: Boolean,
        cvr: SPReviewDTO
    ) {
        (binding.cvrsRecyclerView.adapter as RatingsAndReviewsCVRAdapter).requestCVRReviewCompleted(
            success,
            maxRequestsSent,
            cvr
        )
    }

    override fun showErrorDialog(title: String, message: String) {
        super.showErrorDialog(title, message, null)
    }

    override fun showGenericErrorDialog() {
        super.showErrorDialog(
            getString(R.string.request_not_sent),
            getString(R.string.default_error_message),
            null
        )
    }

    /**
     * The loading layout and the scroll view are toggled as a pair, so exactly one of them is
     * visible.
     */
    override fun setReviewsLoadingDialogVisible(visible: Boolean) {
        if (visible) {
            binding.reviewsLoadingLayout.visible()
            binding.reviewScrollView.gone()
        } else {
            binding.reviewsLoadingLayout.gone()
            binding.reviewScrollView.visible()
        }
    }

    override fun navigateToOpenReviews(showBackArrow: Boolean, fromBottomNav: Boolean) {
        startActivity(
            RatingsAndReviewsOpenReviewActivity.createIntent(
                this,
                showBackArrow,
                fromBottomNav
            )
        )
    }

    override fun navigateToAllReviews(fromBottomNav: Boolean) {
        startActivity(
            RatingsAndReviewsReviewsListActivity.createIntent(
                this,
                fromBottomNav
            )
        )
    }

    override fun setSharableLink(link: String) {
        with(binding.sharableContainer) {
            tvLink.text = link
            tvLink.paint.isUnderlineText = true
            // An empty link only disables the button; tapping the link text still copies it.
            buttonCopyLink.isEnabled = link.isNotEmpty()
            // Both taps report the click to the presenter before copying, so each copy is counted
            // once.
            tvLink.setOnClickListener { v: View ->
                presenter.sharableLinkClicked()
                copyToClipboard(v, link)
            }
            buttonCopyLink.setOnClickListener { v: View ->
                presenter.sharableLinkClicked()
                copyToClipboard(v, link)
            }
        }

    }

    /**
     * The clip label comes from a string resource and the clip text is the raw link; the snackbar
     * anchors on the tapped view.
     */
    private fun copyToClipboard(v: View, link: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(
            getString(R.string.reviews_get_sharable_link),
            link
        )
        clipboard.setPrimaryClip(clip)
        val snackbar = Snackbar.make(v, R.string.sharable_link_copied, Snackbar.LENGTH_SHORT)
        // The action just dismisses the same snackbar; its short duration would close it anyway.
        snackbar.setAction(R.string.dismiss) {
            snackbar.dismiss()
        }
        snackbar.show()
    }

    override fun refreshRecyclerView() {
        // The safe call makes this a no-op when no customer adapter has been set.
        binding.customersRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun refreshCVRRecyclerView() {
        binding.cvrsRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun hideLoadingDialog() {
        dismissLoadingDialog()
    }

    override fun showLoadingDialog() {
        super.showLoadingDialog(R.string.sending_request)
    }

    /**
     * The phone number goes in the sms: URI and the message goes in the "sms_body" extra. This
     * returns true once startActivity has been called, and false if no app can handle the link.
     */
    override fun sendText(phone: String, smsContent: String): Boolean {
        // The phone number is inserted unchanged into the URI, so any characters that need
        // escaping are passed through as they are.
        val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$phone"))
        smsIntent.putExtra("sms_body", smsContent)
        try {
            ContextCompat.startActivity(this, smsIntent, null)
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.norrino.pros.R.menu.menu_account, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the account item is handled here; every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.menu_account) {
        navigateToSettings()
        true
    } else super.onOptionsItemSelected(item)
}
