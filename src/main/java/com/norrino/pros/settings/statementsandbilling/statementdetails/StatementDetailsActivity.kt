/*
 * Shows a billing statement or the current activity as a list: a summary row followed by
 * transaction rows, narrowed by a type filter. onCreate copies the launch extras into the
 * presenter and logs a screen metric. The selector and the filter row start
 * StatementSelectionActivity and StatementFilterActivity for a result, and onActivityResult routes
 * their picks to onBillingCycleSelected or onFilterChanged. A selected cycle is handed to
 * presenter.loadFullBillingCycle, and when a FullBillingCycle arrives through
 * onFullBillingCycleLoaded it is cached, so filter changes rebuild the list without reloading. The
 * cached cycle, currentFilter and presenter.currentStatementDate are the state these paths share.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.databinding.ActivityStatementDetailsBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.settings.analytics.SettingsScreen
import com.norrino.pros.settings.statementsandbilling.statementdetails.adapter.StatementDetailsRecyclerViewAdapter
import com.norrino.pros.settings.statementsandbilling.statementdetails.adapter.StatementDetailsRecyclerViewAdapter.GenericItem
import com.norrino.pros.settings.statementsandbilling.statementdetails.adapter.StatementDetailsRecyclerViewAdapter.STATEMENT_ITEM_TYPE
import com.norrino.pros.settings.statementsandbilling.statementdetails.adapter.StatementDetailsRecyclerViewAdapter.SummaryItem
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.FullBillingCycle
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.LightBillingCycle
import com.norrino.pros.settings.statementsandbilling.statementdetailsfilter.StatementFilterActivity
import com.norrino.pros.settings.statementsandbilling.statementselection.StatementSelectionActivity
import com.norrino.pros.spinfomanager.SpInfoWebservice
import com.norrino.pros.utilities.DefaultDateUtility
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import java.util.Calendar

/**
 * Acts as the presenter's view and as the adapter's callback target, so adapter taps come back
 * through onFilterClicked and logPastDueEvent.
 */
class StatementDetailsActivity :
        BaseBottomBarNavigationActivity<StatementDetailsViewPresenter>(),
        StatementDetailsView,
        StatementDetailsRecyclerViewAdapter.Callbacks {

    companion object {
        /**
         * Request codes passed to startActivityForResult; onActivityResult uses them to tell a
         * billing-cycle pick from a filter pick.
         */
        const val SELECT_BILLING_CYCLE_REQUEST_CODE = 1
        const val SELECT_FILTER_REQUEST_CODE = 2
        /**
         * Extra keys written only by createIntent and read back in onCreate.
         */
        private const val IS_CURRENT_STATEMENT_EXTRA = "IS_CURRENT_STATEMENT"
        private const val CURRENT_STATEMENT_DATE_EXTRA = "CURRENT_STATEMENT_DATE_EXTRA"

        /**
         * Builds the launch intent; a null currentStatementDate is stored as a null extra and
         * comes back as null in onCreate.
         */
        @JvmStatic
        fun createIntent(
                context: Context,
                isCurrentStatement: Boolean,
                currentStatementDate: String?): Intent {

            return Intent(context, StatementDetailsActivity::class.java)
                    .putExtra(IS_CURRENT_STATEMENT_EXTRA, isCurrentStatement)
                    .putExtra(CURRENT_STATEMENT_DATE_EXTRA, currentStatementDate)
        }
    }

    /**
     * Binds to the first child of R.id.container rather than inflating, so that child must already
     * be the statement layout when binding is first read; NONE skips locking, so reads must stay
     * on one thread.
     */
    private val binding: ActivityStatementDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        val containerView = findViewById<ViewGroup>(R.id.container).getChildAt(0)
        ActivityStatementDetailsBinding.bind(containerView)
    }
    /**
     * Null until the first onFullBillingCycleLoaded; while null, buildListItems leaves the list
     * untouched.
     */
    private var fullBillingCycle: FullBillingCycle? = null
    /**
     * Reset to ALL whenever a new billing cycle is selected.
     */
    private var currentFilter = STATEMENT_ITEM_TYPE.ALL

    override fun getContainerView(): Int {
        return R.layout.activity_statement_details
    }

    override fun getMenuItemId(): Int {
        return R.id.action_place_holder
    }

    /**
     * The presenter gets this activity as its view plus a webservice built from this context.
     */
    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): StatementDetailsViewPresenter {
        return PresenterFactory.getInstance().createStatementDetailsViewPresenter(
                this,
                SpInfoWebservice.Factory.createWebservice(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras default to false and null, so a launch without them is treated as a
        // non-current statement with no date.
        presenter.isCurrentStatement = intent.getBooleanExtra(IS_CURRENT_STATEMENT_EXTRA, false)
        presenter.currentStatementDate = intent.getStringExtra(CURRENT_STATEMENT_DATE_EXTRA)

        // analytics
        ManagerFactory.Util.getInstance()
                .segmentAnalyticsLogger
                .log(SettingsScreen(
                        when {
                            // The screen location depends on isCurrentStatement, which must be set
                            // just above before this runs.
                            presenter.isCurrentStatement -> AnalyticsScreenLocation.BILLING_INFORMATION_CURRENT_ACTIVITY
                            else -> AnalyticsScreenLocation.BILLING_INFORMATION_STATEMENT_DETAIL
                        }
                ).getScreenMetric(ManagerFactory.Util.getInstance().spInfoManager.requireSpInfo().entityId))

        showUpButton()
        // Runs after super.onCreate so binding can find the container child.
        addListeners()
    }

    private fun addListeners() {
        binding.billingCycleSelectorContainer.setOnClickListener {
            presenter.logBillingCycleSelectorEvent()

            // Prefers the start date of the loaded cycle and falls back to the launch date, so the
            // selection screen opens on whatever cycle is shown; both can be null before anything
            // loads.
            val currentDate: String? = fullBillingCycle?.summary?.billingCycleStartDate
                    ?: presenter.currentStatementDate

            val intent = StatementSelectionActivity.createIntent(
                    this,
                    currentDate)
            startActivityForResult(intent, SELECT_BILLING_CYCLE_REQUEST_CODE)
        }
    }

    /**
     * True sets the title and swaps the selector for the subheader; false swaps them back but
     * leaves the title as it was.
     */
    override fun setCurrentStatementEnabled(enabled: Boolean) {
        if (enabled) {
            title = "Current Activity"
        }
        binding.billingCycleSelectorContainer.visibility = if (enabled) View.GONE else View.VISIBLE
        binding.currentActivitySubheaderTextView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showNewProgressDialog() {
        showNewProgressDialog(R.string.loading_dialog)
    }

    /**
     * The empty, error and hidden states toggle the same two containers, so at most one of them is
     * visible after each call.
     */
    override fun showEmptyContainer() {
        binding.emptyContainer.visible()
        binding.errorContainer.gone()
    }

    override fun showErrorContainer() {
        binding.emptyContainer.gone()
        binding.errorContainer.visible()
    }

    override fun hideContainers() {
        binding.emptyContainer.gone()
        binding.errorContainer.gone()
    }

    override fun showBillingCycleErrorDialog() {
        val messageResId = when {
            presenter.isCurrentStatement -> R.string.current_activity_error_message
            else -> R.string.billing_cycle_error_message
        }

        // The empty lambda means dismissing the dialog triggers nothing further.
        showErrorDialog(R.string.billing_cycle_error_title, messageResId) {}
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data are ignored, leaving the current cycle and
        // filter as they were.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                SELECT_BILLING_CYCLE_REQUEST_CODE -> {
                    presenter.logBillingCycleSelectedEvent()

                    // The pick must carry SELECTED_BILLING_CYCLE; without it the !! throws.
                    val lightBillingCycle: LightBillingCycle = data.getParcelableExtra("SELECTED_BILLING_CYCLE")!!
                    onBillingCycleSelected(lightBillingCycle)
                }
                SELECT_FILTER_REQUEST_CODE -> {
                    // The extra is an ordinal into STATEMENT_ITEM_TYPE.values(): a missing extra
                    // gives 0, the first declared constant, and an index past the end throws
                    // ArrayIndexOutOfBoundsException.
                    val filterId = data.getIntExtra("SELECTED_FILTER", 0)
                    val filter = STATEMENT_ITEM_TYPE.values()[filterId]
                    onFilterChanged(filter)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Updates the label and resets the filter before loading; storing startDate in the presenter
     * lets the selector fall back to this cycle until the full cycle has loaded.
     */
    override fun onBillingCycleSelected(lightBillingCycle: LightBillingCycle) {
        binding.billingCycleTextView.text = lightBillingCycle.toDisplayString(DefaultDateUtility(this))
        currentFilter = STATEMENT_ITEM_TYPE.ALL
        presenter.currentStatementDate = lightBillingCycle.startDate
        presenter.loadFullBillingCycle(lightBillingCycle)
    }

    override fun onFilterChanged(filter: STATEMENT_ITEM_TYPE) {
        currentFilter = filter
        // The when is exhaustive over the five filter types, and each name differs only by the
        // current-activity or statement-details prefix.
        val eventName = when (currentFilter) {
            STATEMENT_ITEM_TYPE.ALL -> when {
                presenter.isCurrentStatement -> "Current Activity Details Filter: All"
                else -> "Statement Details Filter: All"
            }
            STATEMENT_ITEM_TYPE.LEAD_TYPE -> when {
                presenter.isCurrentStatement -> "Current Activity Details Filter: Leads"
                else -> "Statement Details Filter: Leads"
            }
            STATEMENT_ITEM_TYPE.OPPORTUNITY_TYPE -> when {
                presenter.isCurrentStatement -> "Current Activity Details Filter: Opportunities"
                else -> "Statement Details Filter: Opportunities"
            }
            STATEMENT_ITEM_TYPE.CREDIT_TYPE -> when {
                presenter.isCurrentStatement -> "Current Activity Details Filter: Credits"
                else -> "Statement Details Filter: Credits"
            }
            STATEMENT_ITEM_TYPE.OTHER_TYPE -> when {
                presenter.isCurrentStatement -> "Current Activity Details Filter: Other"
                else -> "Statement Details Filter: Other"
            }
        }
        ManagerFactory.Util.getInstance().eventLogger.event(eventName)
        // Rebuilds from the cached cycle, so changing the filter makes no new load.
        buildListItems()
    }

    override fun onFullBillingCycleLoaded(fullBillingCycle: FullBillingCycle) {
        this.fullBillingCycle = fullBillingCycle

        // The subheader reports the day before the cycle start as the close of the last statement;
        // a cycle starting on the first of a month reads as the last day of the previous month.
        val lastStatementClosedDateStr = fullBillingCycle.summary?.billingCycleStartDate
        if (lastStatementClosedDateStr != null) {
            val lastStatementClosedDate = DefaultDateUtility(this)
                    .createSimpleDateFormat("yyyy-MM-dd")
                    .parse(lastStatementClosedDateStr)!!
            val calendar = Calendar.getInstance()
            calendar.time = lastStatementClosedDate
            calendar.add(Calendar.DATE, -1)
            binding.currentActivitySubheaderTextView.text = "These are the charges and credits since your last statement closed on " + DefaultDateUtility(this).formatDateDefaultLocale(calendar.time, "MMM d") + "."
        } else {
            // Clearing the text keeps a previous cycle's close date from lingering.
            binding.currentActivitySubheaderTextView.text = ""
        }

        buildListItems()
        // Only the empty container is hidden here; an error container left visible by
        // showErrorContainer stays visible.
        binding.emptyContainer.gone()
    }

    /**
     * Rows are the summary first, then every stmtDetails entry whose transactionCategoryId equals
     * the filter id, or all of them for ALL; null stmtDetails leaves just the summary.
     */
    private fun buildListItems() {
        // With no cached cycle the elvis return exits before touching the RecyclerView.
        val items = fullBillingCycle?.let {
            val newItems = mutableListOf<StatementDetailsRecyclerViewAdapter.AbstractStatementDetailsItem>()

            val summaryItem = SummaryItem(it)
            newItems.add(summaryItem)

            it.stmtDetails?.filter {
                currentFilter == STATEMENT_ITEM_TYPE.ALL || currentFilter.id == it.transactionCategoryId
            }?.forEach {
                newItems.add(GenericItem(it))
            }
            return@let newItems
        } ?: return

        // A fresh layout manager and adapter are set on every rebuild, carrying the filter and
        // statement mode along with the rows.
        binding.statementDetailsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.statementDetailsRecyclerView.adapter = StatementDetailsRecyclerViewAdapter(
                items,
                currentFilter,
                presenter.isCurrentStatement,
                this)
    }

    /**
     * Tells the presenter first, then opens the filter screen with the active filter; its pick
     * comes back through onActivityResult under SELECT_FILTER_REQUEST_CODE.
     */
    override fun onFilterClicked() {
        presenter.onFilterClicked()

        val intent = StatementFilterActivity.createIntent(this, currentFilter)
        startActivityForResult(intent, SELECT_FILTER_REQUEST_CODE)
    }

    /**
     * Adapter callback forwarded unchanged to the presenter.
     */
    override fun logPastDueEvent() {
        presenter.logPastDueEvent()
    }
}
