/*
 * Shows the screen for a declined opportunity lead and reports what the user does there to the
 * analytics logger. The activity is both host and view: createView returns this, so the presenter
 * built in createPresenter drives this same object. The presenter's category comes from the
 * intent. onCreate logs a screen metric for the lead and then routes each click to the presenter.
 * Clicks on the five decline reasons also log an analytics action. close() logs a close action and
 * then hands the finish over to OppLeadView.onOpportunityLeadSubActivityClosed.
 */
package com.norrino.pros.opportunityleads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation.OPPORTUNITIES_LEAD_DECLINED
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityOpportunityLeadDeclinedBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.mvp.OppLeadDeclinedPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadDeclinedPresenter.DeclineReason
import com.norrino.pros.opportunityleads.mvp.OppLeadDeclinedView
import com.norrino.pros.opportunityleads.mvp.OppLeadView
import kotlin.LazyThreadSafetyMode

/**
 * Activity that hosts {@link OppLeadDeclinedView} views
 *
 * Use {@link OppLeadDeclinedPresenter} as to handle view logic
 */
class OpportunityLeadDeclinedActivity :
        ProsBasePresenterActivity<OppLeadDeclinedView, OppLeadDeclinedPresenter>(),
        OppLeadDeclinedView {

    /**
     * Binds to the first child of the content frame, so it can only be read once the layout from
     * getContentViewLayoutId is attached; onCreate reads it only after super.onCreate. NONE means
     * no locking, so it must stay on the main thread.
     */
    private val binding: ActivityOpportunityLeadDeclinedBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOpportunityLeadDeclinedBinding.bind((findViewById<ViewGroup>(android.R.id.content))
                .getChildAt(0))
    }

    /**
     * If neither extra is present, getIntExtra returns 0 and the first OpportunityCategory entry
     * is used. The Int fallback must be a valid ordinal, or the entries lookup throws.
     */
    override fun createPresenter(intent: Intent): OppLeadDeclinedPresenter {
        // createIntent's category, else the ordinal that app_navigation's action gives as "category"
        val category = intent.getSerializableExtra(EXTRA_CATEGORY) as? OppLeadDeclinedPresenter.OpportunityCategory
            ?: OppLeadDeclinedPresenter.OpportunityCategory.entries[intent.getIntExtra("category", 0)]
        return PresenterFactory.getInstance().getOppLeadDeclinedPresenter(category)
    }

    override fun createView(): OppLeadDeclinedView {
        return this
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_opportunity_lead_declined
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before any binding access below, since the binding needs the inflated layout.
        super.onCreate(savedInstanceState)

        // Falls back to the intent's Int "potLeadId" extra (0 if absent) when saved state has no entry.
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(Screen(OPPORTUNITIES_LEAD_DECLINED).getScreenMetric(ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId, mutableMapOf("potLeadId" to (savedInstanceState?.getString("potLeadId") ?: intent.getIntExtra("potLeadId", 0).toString()))))

        // Both close controls only notify the presenter, and the presenter decides how to respond.
        // They are kept as separate calls so it can tell the top close from the bottom close.
        binding.oppLeadDeclinedHeader.setOnCloseClickListener {
            presenter.onTopCloseClicked()
        }
        binding.oppLeadDeclinedBottomCloseButton.setOnClickListener {
            presenter.onBottomCloseClicked()
        }

        // Pairs each reason view with its DeclineReason, so one listener body serves all five. A
        // new reason needs one pair here; that pair supplies both the presenter argument and the
        // analytics action.
        listOf(
            binding.oppLeadDeclinedReasonNotAvailable to DeclineReason.NotAvailable,
            binding.oppLeadDeclinedReasonTooFarAway to DeclineReason.TooFarAway,
            binding.oppLeadDeclinedReasonNotSuitable to DeclineReason.NotSuitable,
            binding.oppLeadDeclinedReasonNotEnoughInfo to DeclineReason.NotEnoughInfo,
            binding.oppLeadDeclinedReasonBudget to DeclineReason.Budget)
                .forEach { (view, reason) ->
                    view.setOnClickListener {
                        presenter.onDeclineReasonClicked(reason)
                        // Logged after the presenter call, using the reason's own
                        // analyticsUserAction with the current entity id.
                        ManagerFactory.getInstance().segmentAnalyticsLogger.log(Action(
                                screen = OPPORTUNITIES_LEAD_DECLINED,
                                action = reason.analyticsUserAction).getActionMetric(ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId))
                    }
                }
    }
    
    /**
     * Logs the close action before delegating, so the event is recorded before the sub-activity is
     * handed off to be closed.
     */
    override fun close() {
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(Action(
                screen = OPPORTUNITIES_LEAD_DECLINED,
                action = AnalyticsUserAction.OPPORTUNITIES_LEAD_DECLINED_CLOSE).getActionMetric(ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId))
        OppLeadView.onOpportunityLeadSubActivityClosed(this)
    }

    companion object {
        private const val EXTRA_CATEGORY = "CATEGORY"

        /**
         * Start this subview with the specified data
         *
         * @param context Context used to build the intent
         * @param category Category of the opportunity
         * @param potLeadId Unique identifier for the lead being shown
         */
        @JvmStatic
        fun createIntent(context: Context, category: OppLeadDeclinedPresenter.OpportunityCategory, potLeadId: Int = 0): Intent {
            // The enum goes in as a Serializable extra under EXTRA_CATEGORY, which createPresenter
            // reads first. potLeadId goes in as an Int, which onCreate turns into the string for
            // the screen metric.
            return Intent(context, OpportunityLeadDeclinedActivity::class.java)
                    .putExtra(EXTRA_CATEGORY, category)
                    .putExtra("potLeadId", potLeadId)
        }
    }
}
