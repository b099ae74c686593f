/*
 * Drives the opportunity lead details screen. It fetches one lead from LeadDetailsManager on the
 * io scheduler, handles results on the ui scheduler, binds the lead's fields into the view, and
 * sends accept and decline requests, reporting each outcome back to the view. The lead is stored
 * in spLead on each successful load, so bind, refresh, accept and decline need a completed first
 * load. Every subscription goes into one CompositeDisposable. onViewDestroyed disposes it and
 * drops the view, after which calls to the view do nothing.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.DateUtility
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat

class DefaultOpportunityLeadDetailsViewPresenter(

    private var view: OpportunityLeadDetailsView?,
    private val leadDetailsManager: LeadDetailsManager,
    private val schedulerProvider: SchedulerProvider,
    private val oppLeadId: Int,
    private val dateUtility: DateUtility,
    private val autoAccept: Boolean,
    private val autoDecline: Boolean,
    private val eventLogger: EventLogger
) : OpportunityLeadDetailsViewPresenter {

    //region Fields

    /** keep track if we've logged the page view */
    private var loggedPage = false

    /**
     * Set by refreshLead so that onLeadLoaded dismisses the refresh indicator; the refresh error
     * path clears it itself.
     */
    private var isRefreshingLead: Boolean = false

    companion object {
        /**
         * Always two decimals with at least one integer digit: 5.0 gives "5.00", 0.5 gives "0.50".
         */
        private val LEAD_FEE_FORMAT = DecimalFormat("#0.00")
    }

    private lateinit var spLead: SpLead

    private val disposables = CompositeDisposable()

    //endregion Fields

    //region ViewLifecycle

    override fun onViewCreated() {
        logPage()
        disposables.add(leadDetailsManager.getLead(oppLeadId.toLong())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ lead ->
                onLeadLoaded(lead)
            }, {
                view?.opportunityLeadFailed(R.string.cr_api_error_message)
            })
        )
    }

    override fun onViewPaused() {
    }

    override fun onViewDestroyed() {
        // Once disposed, RxJava's CompositeDisposable immediately disposes anything added later,
        // so results of calls made after destruction are dropped.
        disposables.dispose()
        view = null
    }

    private fun logPage() {
        if (!loggedPage) {
            loggedPage = true
            // Logged at most once per presenter instance.
            eventLogger.onPageView("PPOL")
        }
    }

    /**
     * The lead is stored before binding because bindOppLeadDetails reads spLead. The auto flags
     * are checked on every load, refreshes included. autoAccept only opens the dialog, while
     * autoDecline sends the decline request straight away.
     */
    private fun onLeadLoaded(lead: SpLead) {
        setSpLead(lead)
        bindOppLeadDetails()
        if (isRefreshingLead) finishedRefreshingLead()
        if (autoAccept) userClickedAccept()
        if (autoDecline) userClickedDecline()
    }

    //endregion ViewLifecycle

    //region Views

    override fun bindOppLeadDetails() {

        view?.run {
            setLeadTaskTitle(spLead.taskDescription)
            setTitleWithConsumerName(maskConsumerName(spLead.consumerFirstName, spLead.consumerLastName))
        }

        val consumerComment = spLead.consumerComment
        // Null, empty or whitespace-only comments hide the section.
        if(consumerComment.isNullOrBlank()) {
            view?.setConsumerCommentsVisible(false)
        }
        else {
            view?.run {
                setConsumerCommentsVisible(true)
                setConsumerComments(spLead.consumerComment)
            }
        }

        // Missing questions bind as an empty list, ordered by displaySequence.
        val questions = (spLead.questions ?: emptyList()).sortedBy {
            it.displaySequence
        }

        view?.run {
            setProjectInterviewQuestions(questions)
            setDateReceived(dateUtility.formatLeadLongDateAndTime(spLead.leadCreateDateTime))
            setLeadNumber(spLead.serviceRequestId)
            // A fee of 12.5 shows "$12.50"; a zero or negative fee shows "Free".
            if (spLead.leadFee > 0.0) {
                setLeadFee("$${LEAD_FEE_FORMAT.format(spLead.leadFee)}")
            } else {
                setLeadFee("Free")
            }
        }
    }

    override fun refreshLead() {
        isRefreshingLead = true
        // Reloads by the stored lead's leadId rather than oppLeadId, so it needs a prior
        // successful load.
        disposables.add(leadDetailsManager.getLead(spLead.leadId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ lead ->
                onLeadLoaded(lead)
            }, {
                isRefreshingLead = false
                finishedRefreshingLead()
                view?.opportunityLeadFailed(R.string.cr_api_error_message)
            })
        )
    }

    override fun finishedRefreshingLead() {
        view?.dismissRefreshIndicator()
    }

    //endregion Views

    //region OppLeadActions

    override fun userClickedAccept() {
        // The dialog receives the fee without the dollar sign, for example "12.50". The accept
        // request itself is sent only from userClickedAcceptFromDialog.
        view?.showAcceptDialog(LEAD_FEE_FORMAT.format(spLead.leadFee))
    }

    override fun userClickedDecline() {
        eventLogger.event("PPOL: Decline")
        disposables.add(leadDetailsManager.declinePpolLead(spLead)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                declineOpportunityLead()
            }, {
                declineOpportunityLeadFailed()
            })
        )
    }

    override fun userClickedAcceptFromDialog() {
        eventLogger.event("PPOL: Accept")
        // A TooSlowJoeError failure maps to its own message in acceptedOpportunityLeadFailed; any
        // other error shows the generic API message.
        disposables.add(leadDetailsManager.acceptPpolLead(spLead)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Success
                acceptedOpportunityLead(it)
            }, {
                // Error
                acceptedOpportunityLeadFailed(it is LeadDetailsManager.TooSlowJoeError)
            })
        )
    }

    //endregion OppLeadActions

    //region Models

    override fun acceptedOpportunityLead(lead: SpLead) {
        view?.opportunityLeadAccepted(lead)
    }

    override fun acceptedOpportunityLeadFailed(tooSlowJoe: Boolean) {
        view?.opportunityLeadFailed(when (tooSlowJoe) {
                true -> R.string.lead_details_tsj_dialog_message
                else -> R.string.cr_api_error_message
        })
    }

    override fun declineOpportunityLead() {
        view?.opportunityLeadDeclined()
    }

    override fun declineOpportunityLeadFailed() {
        view?.opportunityLeadFailed(R.string.cr_api_error_message)
    }

    //endregion Models

    fun setSpLead(lead: SpLead) {
        spLead = lead
    }

    //region Helpers

    private fun maskConsumerName(firstName: String?, lastName: String?): String {
        // Keeps the first name and only the last name's initial. ("Ann", " smith ") gives "Ann
        // S.", (null, "smith") gives "S.", and a blank or null last name leaves just the first
        // name.
        val firstLastInitial = lastName?.trim()?.capitalize()?.firstOrNull()
        return "${firstName ?: ""} ${firstLastInitial?.let { "$it." } ?: ""}"
            .trim()
    }

    override fun removeLead() {
        // Nothing to remove when the first load failed.
        if (::spLead.isInitialized) view?.removeLead(spLead)
    }

    //endregion Helpers
}
