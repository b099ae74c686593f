/*
 * Runs the opportunity-leads screen beneath the bottom navigation bar, and serves as its own view
 * for a presenter obtained from PresenterFactory. onCreate builds the RecyclerView adapter around
 * the presenter, hooks up pull-to-refresh, the empty state and the learn-more overlay, and creates
 * the coach mark manager. onResume and onPause are forwarded to the presenter, which calls back
 * into showData, showLoadErrorDialog, setHeaderText and the launch or navigate methods. Analytics
 * events go through the segment logger from ManagerFactory, tagged with the entity id from
 * requireSpInfo.
 */
package com.norrino.pros.opportunitycenter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.confirmcontactinfo.firstnumber.ConfirmContactInfoFirstNumberActivity
import com.norrino.pros.confirmcontactinfo.summary.ConfirmContactInfoSummaryActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.databinding.ActivityOppCenterBinding
import com.norrino.pros.instantconnect.InstantConnectActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunitycenter.webservice.model.OpportunityLeadsListItem
import com.norrino.pros.opportunityleads.OppLeadLauncher
import com.norrino.pros.samedayservice.SameDayServiceOpportunityActivity
import com.norrino.pros.utilities.CoachHolder
import com.norrino.pros.utilities.CoachMark
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.views.ClickToCall

/**
 * Implements OppCenterView itself, which is why createView hands back this instead of a separate
 * view object.
 */
class OpportunityCenterActivity : ProsBaseBottomNavPresenterActivity<OppCenterView, OppCenterPresenter>(), OppCenterView {

    // The inner content layout is inflated as the first child of the container view.
    private val binding : ActivityOppCenterBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Unsynchronized lazy, so it is fine only on the main thread, and the first access must
        // come after super.onCreate has put the inner layout into the container.
        ActivityOppCenterBinding.bind(bottomNavBinding.container.getChildAt(0))
    }
    /**
     * Assigned in onCreate, so any presenter callback that reaches setData or setHeaderText before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: OppCenterRecyclerViewAdapter
    /**
     * Built at field initialization with this activity; the learn-more dialog's ClickToCall and
     * callCustomerCare both use this one instance.
     */
    private val phoneProvider: PhoneProvider.DefaultPhoneProvider = PhoneProvider.DefaultPhoneProvider(this)
    /**
     * Stays null until onCreate asks the presenter for it, and every use goes through ?. so coach
     * mark calls do nothing while it is null.
     */
    private var coachMarkManager: CoachMarkManager? = null

    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_opp_center

    override fun createPresenter(intent: Intent): OppCenterPresenter {
        return PresenterFactory.getInstance().getOppCenterPresenter(
                ContextResourceProvider(this))
    }

    override fun createView(): OppCenterView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a recreated activity logs the screen view again; the cast
        // throws ClassCastException if getScreenMetric returns another event type.
        ManagerFactory.getInstance().segmentAnalyticsLogger
            .log(
                Screen(AnalyticsScreenLocation.OPPORTUNITIES).getScreenMetric(ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId
                ) as LoggableAnalyticsScreenViewEvent
            );

        // Giving the adapter the presenter lets row interactions reach the presenter directly
        // rather than passing through this activity.
        adapter = OppCenterRecyclerViewAdapter(presenter)

        val coachMarkLayout = findViewById<ViewGroup>(R.id.coachMarkLayout)
        val rootView = findViewById<ViewGroup>(R.id.root_view)
        // The coach mark container starts hidden and is handed, together with the root view, to
        // the coach mark manager created below.
        coachMarkLayout.gone()

        // A pull shows the loading overlay and reloads; the refresh spinner is cleared only in
        // showData or in the error dialog's OK path.
        binding.oppCenterSwipeRefreshLayout.setOnRefreshListener {
            binding.oppCenterLoadingLayout.visible()
            presenter.loadData()
        }
        val layoutManager = LinearLayoutManager(
            this
        )
        binding.oppCenterRecyclerView.layoutManager = layoutManager
        binding.oppCenterRecyclerView.adapter = adapter
        binding.oppCenterEmptyView.setDetailTextClickListener({ presenter.onEmptyLeadsDetailsClicked() })
        // The action event is logged before the presenter is asked for the overlay, and the string
        // argument is passed along unchanged.
        binding.oppCenterEmptyView.learnMoreBinding.setOnClickListener {
            ManagerFactory.getInstance().segmentAnalyticsLogger
                .log(
                    Action(
                            AnalyticsScreenLocation.OPPORTUNITIES,
                            AnalyticsUserAction.OPPORTUNITY_TAB_LEARN_MORE
                        ).getActionMetric(ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId
                    ) as LoggableAnalyticsUserActionEvent
                )
            presenter.showLearnMoreOverlay("Opportunity Center: Learn More - empty state")
        }

        // Created after both layouts are looked up, because the manager receives them as
        // arguments.
        coachMarkManager = presenter.createCoachMarkManager(rootView, coachMarkLayout)

        binding.oppCenterEmptyView.setDetailTextClickListener({ presenter.onEmptyLeadsDetailsClicked() })
        bottomNavBinding.bottomNavBar.visibility = View.VISIBLE
    }

    /**
     * Shows a full-screen, untitled dialog; Back only dismisses it, while the view-opportunities
     * button runs the presenter's callback first and then dismisses.
     */
    override fun showLearnMoreOverlay(onViewOpportunitiesClicked: () -> Unit) {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar)
        dialog.addContentView(
            LayoutInflater.from(this).inflate(
                R.layout.about_opportunities,
                null
            ), ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // Gets the same phone provider as callCustomerCare, so tapping the sign-up text dials
        // through the same object.
        dialog.findViewById<ClickToCall>(R.id.aboutOpportunitiesSignUpDetailTextView).provider = phoneProvider
        dialog.findViewById<android.view.View>(R.id.back_button).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<android.view.View>(R.id.view_avail_opp).setOnClickListener {
            onViewOpportunitiesClicked()
            dialog.dismiss()
        }

        // The string resource holds HTML markup, parsed in legacy mode before being set as the
        // text.
        dialog.findViewById<ClickToCall>(R.id.aboutOpportunitiesSignUpDetailTextView).text =
            HtmlCompat.fromHtml(getString(R.string.about_opp_call_customer_care), HtmlCompat.FROM_HTML_MODE_LEGACY)

        dialog.show()

        // The about-screen view is logged right after show(), so it is counted once for each time
        // the overlay opens.
        ManagerFactory.getInstance().segmentAnalyticsLogger
            .log(
                Screen(AnalyticsScreenLocation.OPPORTUNITIES_ABOUT).getScreenMetric(ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId
                ) as LoggableAnalyticsScreenViewEvent
            )
    }


    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
        // Each resume puts the loading overlay back; it stays until showData runs or OK is pressed
        // on the error dialog.
        binding.oppCenterLoadingLayout.visible()
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    /**
     * Exactly one of list and empty view is shown: 0 items shows the empty view, 3 items shows the
     * list; the data is then set, the list scrolls to the top and the spinner stops.
     */
    override fun showData(opportunities: List<OpportunityLeadsListItem>, isOptedInToOppLeads: Boolean) {
        binding.oppCenterLoadingLayout.gone()
        if (opportunities.isEmpty()) {
            binding.oppCenterRecyclerView.gone()
            binding.oppCenterEmptyView.visible()
        } else {
            binding.oppCenterRecyclerView.visible()
            binding.oppCenterEmptyView.gone()
        }
        adapter.setData(opportunities, isOptedInToOppLeads)
        binding.oppCenterRecyclerView.scrollToPosition(0)
        binding.oppCenterSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Passes the raw HTML string to the empty view, which does its own rendering.
     */
    override fun setEmptyDetailText(htmlText: String) {
        binding.oppCenterEmptyView.setDetailText(htmlText)
    }

    /**
     * OK renders the supplied leads exactly as showData would, so a failed load can still show
     * earlier data; Retry calls loadData without touching the loading overlay or the spinner.
     */
    override fun showLoadErrorDialog(opportunityLeads: List<OpportunityLeadsListItem>, isOptedInToOppLeads: Boolean) {
        AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.error_dialog_title))
                .setMessage(resources.getString(R.string.error_dialog_server))
                .setPositiveButton(R.string.ok) { _, _ ->
                    binding.oppCenterLoadingLayout.gone()
                    if (opportunityLeads.isEmpty()) {
                        binding.oppCenterRecyclerView.gone()
                        binding.oppCenterEmptyView.visible()
                    } else {
                        binding.oppCenterRecyclerView.visible()
                        binding.oppCenterEmptyView.gone()
                    }
                    adapter.setData(opportunityLeads, isOptedInToOppLeads)
                    binding.oppCenterRecyclerView.scrollToPosition(0)
                    binding.oppCenterSwipeRefreshLayout.isRefreshing = false
                }
                .setNegativeButton(R.string.retry_dialog_retry) { _, _ -> presenter.loadData() }
                .create().show()
    }

    /**
     * Both get the same text so the header is right whether the list or the empty view is visible.
     */
    override fun setHeaderText(text: String) {
        adapter.setHeaderText(text)
        binding.oppCenterEmptyView.setHeaderText(text)
    }

    override fun showCoachMarks(onDismiss: () -> Unit) {
        // Queues a single coach mark with don't-show-again forced on, forwards its dismissal to
        // onDismiss, then asks the manager to display the queue.
        coachMarkManager?.enqueue(
                CoachHolder.Builder()
                        .setType(CoachMark.UserDismissedOppCenterSectionCoachMark)
                        .setLayout(R.layout.coachmark_opp_center_primary)
                        .setForceDontShowAgain(true)
                        .setGotItEvent("Opportunity Center Coach Mark: Got it")
                        .setDontShowAgainEvent("Opportunity Center Coach Mark: Don't show again")
                        .setOnDismiss { onDismiss() }
                        .build())
        coachMarkManager?.showCoachMarks()
    }

    override fun navigateToHome() {
        // Every navigation override dismisses the current coach mark with false before calling the
        // base navigation, so no coach mark stays over the next screen.
        coachMarkManager?.dismissCurrentCoachMark(false)
        super.navigateToHome()
    }

    override fun navigateToLeads(clearFilter: Boolean) {
        coachMarkManager?.dismissCurrentCoachMark(false)
        super.navigateToLeads(clearFilter)
    }

    override fun navigateToSettings() {
        coachMarkManager?.dismissCurrentCoachMark(false)
        super.navigateToSettings()
    }

    override fun navigateToOppCenter() {
        coachMarkManager?.dismissCurrentCoachMark(false)
        super.navigateToOppCenter()
    }

    override fun callCustomerCare() {
        phoneProvider.dialOppLeadsHelp()
    }

    override fun launchOpportunityLeadDetailsActivity(token: String?, oppLeadLauncher: OppLeadLauncher) {
        // A null token becomes an empty string, so the launcher always receives a non-null value.
        startActivity(oppLeadLauncher.createOppCenterIntent(this, token ?: ""))
    }

    override fun launchConfirmContactInfoActivity(shouldLaunchSummary: Boolean, contactInfos: List<SpContactInfoDTO>) {
        // true opens the summary screen, false opens the first-number screen; both receive the
        // same contact list.
        if (shouldLaunchSummary) {
            startActivity(ConfirmContactInfoSummaryActivity.createIntent(this, contactInfos))
        } else {
            startActivity(ConfirmContactInfoFirstNumberActivity.createIntent(this, contactInfos))
        }
    }

    override fun launchInstantConnectActivity(token: String?) {
        startActivity(InstantConnectActivity.createOppCenterIntent(this, token ?: ""))
    }
    override fun launchSameDayServiceOpportunityActivity(token: String?) {
        startActivity(SameDayServiceOpportunityActivity.createOppCenterIntent(this, token ?: ""))
    }

    override fun notifyDataSetChanged() {
        // Rebinds every row, with no per-item change information.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only the account item is handled below; other items go to the superclass.
        menuInflater.inflate(R.menu.menu_account, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == R.id.menu_account) {
                // Goes through this class's navigateToSettings, so an open coach mark is dismissed
                // first.
                navigateToSettings()
                true
            } else super.onOptionsItemSelected(item)

    companion object {

        // One second, in milliseconds.
        const val TIMER_DELAY_MILLIS = 1000L

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, OpportunityCenterActivity::class.java)
        }
    }

}
