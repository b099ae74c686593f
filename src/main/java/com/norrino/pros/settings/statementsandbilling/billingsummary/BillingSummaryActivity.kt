/*
 * Shows an account's billing summary (amount due, last payment, latest statement and current
 * activity) and routes taps to the statement details and payment history screens. The base
 * bottom-bar activity inflates the layout and obtains a presenter from
 * getBottomNavigationPresenter; the presenter then pushes the data in through populateFields and
 * calls back into the launch methods when the user picks a section. Every navigation method logs a
 * Segment action metric tagged with the current entity id before it starts the next screen.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.databinding.ActivityBillingSummaryBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.settings.analytics.SettingsActions
import com.norrino.pros.settings.analytics.SettingsScreen
import com.norrino.pros.settings.statementsandbilling.paymenthistory.PaymentHistoryActivity
import com.norrino.pros.settings.statementsandbilling.statementdetails.StatementDetailsActivity
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.DefaultDateUtility
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class BillingSummaryActivity : BaseBottomBarNavigationActivity<BillingSummaryViewPresenter>(),
    BillingSummaryView {

    companion object {
        const val BILLING_ACTIVITY_SP_ID = "ABOUT_ACTIVITY_SP_ID"

        @JvmStatic
        fun createIntent(context: Context, spId: Long): Intent {
            return Intent(context, BillingSummaryActivity::class.java)
                .putExtra(BILLING_ACTIVITY_SP_ID, spId)
        }
    }

    // The layout is inflated into the base activity's container; bind to its first child
    private val binding: ActivityBillingSummaryBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Looks up the container each time the binding is first touched, so it must not be read
        // before the base class has inflated the layout.
        ActivityBillingSummaryBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    private val phoneProvider: PhoneProvider.DefaultPhoneProvider = PhoneProvider.DefaultPhoneProvider(this)

    /**
     * Computed on every access from the shared SP info manager rather than from the intent extra.
     */
    private val spId
        get() = ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId

    override fun getContainerView(): Int {
        return R.layout.activity_billing_summary
    }

    override fun getMenuItemId(): Int {
        return R.id.action_place_holder
    }

    /**
     * The bottom bar view argument is not used; the presenter receives this activity as its view,
     * plus the SP info manager and a date utility.
     */
    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): BillingSummaryViewPresenter {
        return PresenterFactory.getInstance().createBillingSummaryViewPresenter(
            this,
            SpInfoManager.getInstance(),
            DefaultDateUtility(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen metric is logged once per onCreate, so a recreated activity logs it again.
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(SettingsScreen(AnalyticsScreenLocation.BILLING_INFORMATION).getScreenMetric(spId))
        showUpButton()
        // Runs after super.onCreate so the lazy binding can find the inflated container.
        addListeners()
    }

    override fun showNewProgressDialog() {
        super.showNewProgressDialog(R.string.loading_dialog)
    }

    override fun showErrorDialog() {
        // Dismissing the error closes the whole screen instead of leaving it empty.
        super.showErrorDialog(null, getString(R.string.billing_error)) {
            finish()
        }
    }

    override fun populateFields(
        hasAPaymentDue: Boolean,
        paymentDueDate: String,
        paymentDueAmount: Double,
        lastPaymentDate: String,
        lastPaymentAmount: String,
        statementDateRange: String,
        statementAmount: String,
        hasCurrentActivity: Boolean,
        currentActivityDateRange: String,
        currentActivityAmount: String,
        pastDueAmount: Double
    ) {
        // The due date shows only when there is both a positive amount and a date. For example, an
        // amount of 0.0 hides the date, but the amount line below is still written.
        if (paymentDueAmount > 0.0 && paymentDueDate.isNotEmpty()) {
            binding.paymentDueDateTextView.visible()
            binding.paymentDueDateTextView.text = paymentDueDate
        } else {
            binding.paymentDueDateTextView.gone()
        }
        // The amount is always shown, prefixed with "= ".
        binding.paymentDueAmountTextView.text = "= ${Utility.getFormattedCost(paymentDueAmount)}"
        if (pastDueAmount > 0.0) {
            // The listener is set again on every call with a past-due amount. It logs a plain
            // event and then dials customer care.
            binding.pastDueBanner.root.setOnClickListener {
                ManagerFactory.getInstance().eventLogger.event("Billing Statement: Past Due Call CC")
                callCustomerCare()
            }
            binding.pastDueBanner.root.visible()
        } else {
            binding.pastDueBanner.root.gone()
        }

        if (lastPaymentDate.isNotEmpty()) {
            binding.lastPaymentDateTextView.visible()
            binding.lastPaymentDateTextView.text = lastPaymentDate
        } else {
            binding.lastPaymentDateTextView.gone()
        }
        binding.lastPaymentAmountTextView.text = lastPaymentAmount

        binding.statementDateRangeTextView.text = statementDateRange
        binding.statementAmountTextView.text = statementAmount

        // The button and the "no current activity" text are mutually exclusive, so exactly one of
        // them is visible.
        binding.viewCurrentActivityButtonTextView.visibility = if (hasCurrentActivity) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.noCurrentActivityTextView.visibility = if (hasCurrentActivity) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.currentActivityDateRangeTextView.text = currentActivityDateRange
        binding.currentActivityAmountTextView.text = currentActivityAmount
        // This replaces the listener set in addListeners, so after each populateFields call the
        // button's behaviour follows hasCurrentActivity.
        if (!hasCurrentActivity) {
            // Without current activity the button does nothing
            binding.viewCurrentActivityButtonTextView.setOnClickListener {
            }
        } else {
            binding.viewCurrentActivityButtonTextView.setOnClickListener {
                presenter.onViewCurrentActivityClicked()
            }
        }
    }
    private fun callCustomerCare() {
        phoneProvider.dialAccountCustomerCare()
    }
    private fun addListeners() {
        // The refresh spinner is cleared as soon as loadData returns rather than when the data
        // arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.loadData()
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.viewStatementButtonTextView.setOnClickListener {
            presenter.onViewStatementDetailsClicked()
        }
        binding.viewCurrentActivityButtonTextView.setOnClickListener {
            presenter.onViewCurrentActivityClicked()
        }
        binding.viewPaymentHistoryButtonTextView.setOnClickListener {
            presenter.onViewPaymentHistoryClicked()
        }
    }

    /**
     * Opens statement details with the flag false and the statement start date the presenter
     * supplied, which may be null.
     */
    override fun launchStatementDetailsActivity(statementStartDate: String?) {
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(
            SettingsActions(AnalyticsScreenLocation.BILLING_INFORMATION, AnalyticsUserAction.BILLING_INFORMATION_STATEMENT).getActionMetric(spId)
        )
        startActivity(
            StatementDetailsActivity.createIntent(
                this,
                false,
                statementStartDate
            )
        )
    }

    override fun launchCurrentActivityActivity() {
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(
            SettingsActions(AnalyticsScreenLocation.BILLING_INFORMATION, AnalyticsUserAction.BILLING_INFORMATION_CURRENT_ACTIVITY).getActionMetric(spId)
        )
        // Uses the same details screen as a statement, but with the flag true and the presenter's
        // current statement start date.
        startActivity(
            StatementDetailsActivity.createIntent(
                this,
                true,
                presenter.getCurrentStatementStartDate()
            )
        )
    }

    override fun launchPaymentHistoryActivity() {
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(
            SettingsActions(AnalyticsScreenLocation.BILLING_INFORMATION, AnalyticsUserAction.BILLING_INFORMATION_PAYMENTS).getActionMetric(spId)
        )
        startActivity(PaymentHistoryActivity.createIntent(this))
    }

    /**
     * Only the toolbar up arrow is handled here. It acts like the back button and consumes the
     * event, and every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
