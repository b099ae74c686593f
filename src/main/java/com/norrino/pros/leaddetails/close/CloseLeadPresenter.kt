/*
 * Lets a pro close a lead as lost and logs analytics events for the screen. attachView logs a page
 * view. onReasonSelected only records the chosen reason in closeReason. onCloseLeadClicked logs
 * that reason, if one was chosen, then logs the click and calls closeLead. closeLead loads the
 * lead on the io scheduler and sets its status to ClosedLost. It then reports progress, success or
 * error to the attached view on the ui scheduler.
 */
package com.norrino.pros.leaddetails.close

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.utilities.CoroutineProvider
import timber.log.Timber

interface CloseLeadPresenter : MvpPresenter<CloseLeadView> {

    fun onReasonSelected(reason: CloseLeadPresenter.CloseReason): Unit

    fun onBack(): Unit

    fun onX(): Unit

    fun onCloseLeadClicked(): Unit

    enum class CloseReason {
        HomeownerHiredSomeoneElse,
        ImNotAvailable,
        HomeownerNotHiring,
        OutsideHomeownerBudget,
        Other
    }

    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val leadId: Long,
        private val eventLogger: EventLogger,
        private val leadDetailsManager: LeadDetailsManager
    ) : BasePresenter<CloseLeadView>(schedulers, coroutines), CloseLeadPresenter {

        /**
         * Holds the most recent pick. It stays null until onReasonSelected runs, and each later
         * call replaces the earlier value.
         */
        private var closeReason: CloseReason? = null

        override fun attachView(mvpView: CloseLeadView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Guided Did Not Win Card")
        }

        override fun onBack() {
            eventLogger.event("Guided Did Not Win Card: Back")
            view?.finish()
        }

        override fun onX() {
            eventLogger.event("Guided Did Not Win Card: X")
            view?.finish()
        }

        override fun onReasonSelected(reason: CloseReason) {
            closeReason = reason
        }

        override fun onCloseLeadClicked() {
            // If no reason was chosen, the reason event is skipped but the close event is still
            // logged and the lead is still closed.
            closeReason?.let {
                eventLogger.event(when(it) {
                    CloseReason.HomeownerHiredSomeoneElse -> "Guided Did Not Win Card: Homeowner hired someone else"
                    CloseReason.ImNotAvailable -> "Guided Did Not Win Card: I'm not available for this job"
                    CloseReason.HomeownerNotHiring -> "Guided Did Not Win Card: Homeowner is no longer hiring"
                    CloseReason.OutsideHomeownerBudget -> "Guided Did Not Win Card: Outside their budget"
                    CloseReason.Other -> "Guided Did Not Win Card: Other"
                })
            }
            eventLogger.event("Guided Did Not Win Card: Close Lead")
            closeLead()
        }

        fun closeLead() {
            // The lead is fetched again on each call, so the retry from informError repeats the
            // whole chain from the start.
            val flow = leadDetailsManager.getLead(leadId)
                .flatMap {
                    leadDetailsManager.setLeadStatusAndRefetch(it, LeadStatus.ClosedLost)
                }
                .ignoreElement()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    view?.showClosing()
                }
                .doOnTerminate {
                    view?.hideClosing()
                }
                .subscribe({
                    // Reached only after both the status change and the refetch complete;
                    // ignoreElement drops the refetched value.
                    view?.finishOk()
                }) { e ->
                    Timber.e(e, "Error closing lead")
                    // Offer the user a retry of the whole close flow
                    view?.informError { closeLead() }
                }
            dispose(flow)
        }
    }
}
