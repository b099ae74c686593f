/*
 * Shows a full-screen overlay with this week's lead and opportunity counts and costs, and leaves
 * the logic to a presenter built by PresenterFactory. The click listeners and the first load are
 * set up only after the enter animation finishes. The presenter then sends back ready-made strings
 * through displayData, or asks for a retry dialog if the load fails. The report path closes this
 * overlay before it opens the overview screen.
 */
package com.norrino.pros.spendcontrol.spendingalertoverlay

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivitySpendingAlertOverlayBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.spendcontrol.overview.SpendControlOverviewActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.visible

class SpendingAlertOverlayActivity : ProsBasePresenterActivity<SpendingAlertOverlayView, SpendingAlertOverlayPresenter>(), SpendingAlertOverlayView {

    /**
     * Binds to the first child of the content frame, so it must not be read before the layout from
     * getContentViewLayoutId is set as content. It has no synchronization, so it is meant for
     * main-thread use only.
     */
    private val binding: ActivitySpendingAlertOverlayBinding by lazy(LazyThreadSafetyMode.NONE) {
        (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0).let { ActivitySpendingAlertOverlayBinding.bind(it) }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, SpendingAlertOverlayActivity::class.java)
    }

    override fun getContentViewLayoutId() = R.layout.activity_spending_alert_overlay

    override fun createPresenter(intent: Intent) = PresenterFactory.getInstance().getSpendingAlertOverlayPresenter(ContextResourceProvider(this))

    override fun createView() = this

    /**
     * Until this runs, buttons have no listeners and taps during the transition do nothing;
     * loading also waits until the animation ends.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        binding.spendingAlertOverlayViewActivityReportButton.setOnClickListener { presenter.onViewActivityReportButtonClicked() }
        binding.spendingAlertOverlayCloseButton.setOnClickListener { presenter.onCloseButtonClicked() }

        presenter.loadData()
    }

    override fun displayData(numLeads: String, costLeads: String,
                             numOpportunities: String, costOpportunities: String,
                             costTotal: String) {
        with(binding) {
            // The container is made visible here, so it shows only once data has arrived.
            spendingAlertOverlayWhiteContainer.visible()

            spendingAlertOverlayLeadsCountTextView.text = numLeads
            spendingAlertOverlayLeadsCostTextView.text = costLeads
            spendingAlertOverlayOpportunitiesCountTextView.text = numOpportunities
            spendingAlertOverlayOpportunitiesCostTextView.text = costOpportunities
            spendingAlertOverlayTotalValueTextView.text = costTotal
        }
    }

    /**
     * The superclass call closes the screen first, and the presenter then only logs the close
     * event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackPressed()
    }

    /**
     * Because the dialog can't be cancelled, the user must choose. Cancel finishes the screen, and
     * Retry calls loadData again, which fetches again because a failed load leaves hasData false.
     */
    override fun showRetryDialog() {
        androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.spending_activity_report_failed_to_load_title))
                .setMessage(getString(R.string.spending_activity_report_failed_to_load_message))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> finish() }
                .setPositiveButton(getString(R.string.retry)) { _, _ -> presenter.loadData() }
                .show()
    }

    override fun launchActivityReportActivity() {
        finish()
        startActivity(SpendControlOverviewActivity.createIntent(this))
    }
}
