/*
 * Drives the screen for an opportunity lead the pro has accepted. On attach it logs page views,
 * shows a progress dialog and loads the lead by id through the details manager, doing the work on
 * the io scheduler and delivering the result on the ui scheduler. bindLead stores the lead, fills
 * the view and, for leads outside the coverage area, hands off to the zip prompt manager with this
 * presenter as its callback. The call, text, email and details actions read the lead, so it must
 * already be set by a load or a restored state.
 */
package com.norrino.pros.opportunityleads

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Bundle
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.data.SpLead
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.opportunityleads.manager.ZipPromptManager
import com.norrino.pros.utilities.LeadCaller
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.Locale

class DefaultOpportunityLeadAcceptPresenter(
        managerFactory: ManagerFactory,
        schedulerProvider: SchedulerProvider,
        private val leadDetailsManager: LeadDetailsManager,
        private var leadId: Long,
        private var isFromPush: Boolean,
        private val eventLogger: EventLogger,
        private val zipPromptManager: ZipPromptManager,
        private val outsideCoverageArea: Boolean,
        private val leadCaller: LeadCaller
) : BaseBottomNavPresenter<OpportunityLeadAcceptView>(managerFactory, schedulerProvider), OpportunityLeadAcceptPresenter, ZipPromptManager.ZipPrompter {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState writes the lead and onRestoreInstanceState
         * reads it back.
         */
        private const val SP_LEAD_KEY = "SP_LEAD"
    }
    private lateinit var lead: SpLead
    /**
     * True until the first resume, so refreshAfterLoad runs at most once per presenter.
     */
    private var shouldRefreshLead = true
    private var isRefreshingLead = false
    /**
     * When set, the next bindLead clears it and starts one more load instead of finishing the
     * refresh.
     */
    private var forceLeadRefresh = false
    /**
     * Read once at construction; userClickedText uses it to choose between in-app chat and SMS.
     */
    private val showMessaging: Boolean = spInfoManager.showTwilioMessaging

    override val bottomNavItemId: Int get() = R.id.action_leads

    override fun attachView(mvpView: OpportunityLeadAcceptView) {
        super.attachView(mvpView)
        eventLogger.onPageView("Job Opportunity Lead Accepted")
        if (isFromPush) {
            eventLogger.event("Job Opportunity Accepted Push Opened")
        }
        view?.showNewProgressDialog(R.string.loading_dialog)
        refreshLead()
    }

    override fun onViewResumed() {
        if (shouldRefreshLead) {
            shouldRefreshLead = false
            refreshAfterLoad()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Used to avoid lateinit no property initialized exception
        if (this::lead.isInitialized) {
            outState?.putSerializable(SP_LEAD_KEY, lead)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Replaces lead only when the bundle holds a value; the cast expects what
        // onSaveInstanceState stored.
        savedInstanceState?.getSerializable(SP_LEAD_KEY)?.let {
            lead = it as SpLead
        }
    }

    override fun onCallButtonClicked() {
        eventLogger.event("Job Opportunity Lead Accepted: Call")
        // Needs an attached view and a loaded lead; the call flow's subscriptions go into this
        // presenter's disposables.
        leadCaller.startCallLeadFlow(lead, view!!, disposables, schedulerProvider)
    }

    override fun userClickedText() {
        // The event name depends on showMessaging, and the lead id is attached as a parameter.
        eventLogger.event(if (showMessaging)
            "Job Opportunity Lead Accepted: Message"
        else
            "Job Opportunity Lead Accepted: Text", "leadId", leadId
        )

        if (showMessaging) {
            eventLogger.event("Lead Details: Message button")
            view?.startChatActivity(lead)
        } else {
            // SMS is offered only for a non-empty mobile number; otherwise the dialog gets
            // userClickedEmailAddress as its email fallback.
            if (!lead.unformattedConsumerMobileNumber.isNullOrEmpty())
                view?.startSmsActivity(lead.unformattedConsumerMobileNumber!!)
            else
                view?.showNumberNotTextableDialog(::userClickedEmailAddress)
        }
    }

    override fun userClickedEmailAddress() {
        view?.startEmailTemplateActivity(lead)
    }

    private fun showNetworkUnavailableError() {
        view?.showNetworkUnavailableError()
    }

    private fun loadLeadPipeline() {
        view?.startLeadPipeline()
    }

    override fun finishedRefreshingLead() {
        view?.dismissNewProgressDialog()
        isRefreshingLead = false
    }

    override fun refreshLead() {
        isRefreshingLead = true

        val leadSubscription = leadDetailsManager.getLead(leadId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        ::bindLead,
                        {
                            // An IOException shows the network error; any other failure sends the
                            // user to the lead pipeline instead.
                            if (it is IOException) {
                                showNetworkUnavailableError()
                            } else {
                                loadLeadPipeline()
                            }
                        }
                )
        // Kept in the same disposables set that disposeOf and the call flow add to.
        disposables.add(leadSubscription)
    }

    override fun refreshAfterLoad() {
        forceLeadRefresh = true
    }

    override fun bindHeaderData() {
        // Each name part is lowercased and then capitalized with the default locale, e.g. "SMITH"
        // becomes "Smith".
        val leadFirstName = lead.consumerFirstName?.lowercase(Locale.getDefault())?.capitalize()
        val leadLastName = lead.consumerLastName?.lowercase(Locale.getDefault())?.capitalize()
        val consumerName = "$leadFirstName $leadLastName"

        view?.setTitleWithConsumerName(consumerName)
    }

    private fun bindLead(lead: SpLead ) {
        this.lead = lead
        bindHeaderData()
        view?.setRemainingData(lead)

        promptZipCoverage()
        if (isRefreshingLead && !forceLeadRefresh) {
            finishedRefreshingLead()
        }

        // If refreshAfterLoad ran before this bind, the flag is cleared and a second load starts,
        // and that load's bind finishes the refresh. For example, the first resume during the
        // initial load leads to exactly two loads.
        if (forceLeadRefresh) {
            forceLeadRefresh = false
            refreshLead()
        } else {
            finishedRefreshingLead()
        }
    }

    override fun startLeadDetailsActivity() {
        val intent = LeadDetailsActivity2.createIntent(managerFactory.app, lead.leadId)
        // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing details activity in the task and
        // close the activities above it.
        intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        view?.startLeadDetailsActivity(intent)
    }

    private fun promptZipCoverage() {
        // Runs on every bind, including forced reloads. A missing postal code is passed as an
        // empty string.
        if (outsideCoverageArea) {
            zipPromptManager.promptZipCoverage(lead.consumerPostalCode ?: "", this)
        }
    }

    /**
     * Lets the zip prompt manager tie its subscriptions to this presenter's disposables.
     */
    override fun disposeOf(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Prompter callbacks go straight to the view and are dropped when no view is attached.
     */
    override fun promptAddZipCoverage(zip: String, onNegative: () -> Unit, onPositive: () -> Unit) {
        view?.promptAddZipCoverage(zip, onNegative, onPositive)
    }

    override fun informAddZipSuccess(zip: String) {
        view?.informAddZipSuccess(zip)
    }

    override fun informAddZipFailure() {
        view?.informAddZipFailure()
    }

    override fun showLoading() {
        view?.showLoading()
    }

    override fun hideLoading() {
        view?.hideLoading()
    }
}
