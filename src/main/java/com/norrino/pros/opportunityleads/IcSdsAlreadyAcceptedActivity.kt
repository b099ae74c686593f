/*
 * Shows a screen for a lead that arrives by id or by srOid and hands all decisions to a presenter.
 * createPresenter turns the intent extras into nullable ids for the presenter, and onCreate wires
 * the close and view-leads buttons to it. The presenter then drives the screen back through the
 * view methods: the button label, the loading dialog and navigation. Each navigation starts its
 * target with FLAG_ACTIVITY_CLEAR_TOP and then finishes this activity, so the screen does not stay
 * on the back stack.
 */
package com.norrino.pros.opportunityleads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityIcSdsAlreadyAcceptedBinding
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.mvp.IcSdsAlreadyAcceptedPresenter
import com.norrino.pros.opportunityleads.mvp.IcSdsAlreadyAcceptedView
import com.norrino.pros.opportunityleads.mvp.OppLeadView
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.visible
import kotlin.LazyThreadSafetyMode

class IcSdsAlreadyAcceptedActivity: ProsBasePresenterActivity<IcSdsAlreadyAcceptedView, IcSdsAlreadyAcceptedPresenter>(), IcSdsAlreadyAcceptedView {

    companion object {
        /**
         * Sentinel default for getLongExtra; an id of exactly -1 is treated the same as no extra
         * and reaches the presenter as null.
         */
        private const val NO_ID: Long = -1
        private const val EXTRA_LEAD_ID = "EXTRA_LEAD_ID"
        private const val EXTRA_SROID = "EXTRA_SROID"

        /**
         * Each factory sets only one of the two extras, so the other one reaches the presenter as
         * null.
         */
        @JvmStatic
        fun createLeadIntent(context: Context, leadId: Long) =
            Intent(context, IcSdsAlreadyAcceptedActivity::class.java).putExtra(EXTRA_LEAD_ID, leadId)

        @JvmStatic
        fun createSrOidIntent(context: Context, srOid: Long) =
            Intent(context, IcSdsAlreadyAcceptedActivity::class.java).putExtra(EXTRA_SROID, srOid)
    }

    /**
     * Binds to the first child of the content frame, so it is only usable after the layout from
     * getContentViewLayoutId is inflated; onCreate reaches it only after super.onCreate. NONE
     * skips locking because it is used only from UI callbacks.
     */
    private val binding: ActivityIcSdsAlreadyAcceptedBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIcSdsAlreadyAcceptedBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun createPresenter(intent: Intent): IcSdsAlreadyAcceptedPresenter {
        // A missing extra comes back as NO_ID and is passed on as null
        val leadId = intent.getLongExtra(EXTRA_LEAD_ID, NO_ID).takeIf { it != NO_ID }
        // Example: createSrOidIntent(ctx, 42) gives leadId = null and srOId = 42.
        val srOId = intent.getLongExtra(EXTRA_SROID, NO_ID).takeIf { it != NO_ID }
        return PresenterFactory.getInstance().getIcSdsAlreadyAcceptedPresenter(leadId, srOId, ContextResourceProvider((this)))
    }

    /**
     * The activity serves as its own view, so presenter callbacks land in the overrides below.
     */
    override fun createView(): IcSdsAlreadyAcceptedView = this

    override fun getContentViewLayoutId(): Int = R.layout.activity_ic_sds_already_accepted

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header close and the bottom close button both lead to the same presenter call.
        binding.oppLeadAlreadyAcceptedHeader.setOnCloseClickListener { presenter.onCloseClicked() }
        binding.oppLeadAlreadyAcceptedBottomCloseButton.setOnClickListener { presenter.onCloseClicked() }
        binding.oppLeadAlreadyAcceptedViewLeadsButton.setOnClickListener { presenter.onViewLeadsClicked() }
    }

    /**
     * The button is shown only once the presenter supplies its label.
     */
    override fun setViewLeadsButtonText(text: String) {
        binding.oppLeadAlreadyAcceptedViewLeadsButton.apply {
            setText(text)
            visible()
        }
    }

    override fun showLoading() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun navigateToLeadDetails(leadId: Long) {
        startActivity(LeadDetailsActivity2.createIntent(this, leadId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun navigateToLeads() {
        startActivity(PipelineActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun close() {
        // The shared OppLeadView helper decides what closing does; navigateToLeads is passed as
        // the action it may run.
        OppLeadView.onOpportunityLeadSubActivityClosed(this) { navigateToLeads() }
    }

}
