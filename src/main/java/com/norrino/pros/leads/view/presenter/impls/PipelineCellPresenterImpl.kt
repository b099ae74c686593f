/*
 * Turns a PipelineLead into display calls on one cell view and routes cell actions to the
 * LeadActions handler. bindLead formats name, location and date, then maps status, badges and the
 * unread message into view calls. loadLeadDetails fetches a fresh lead off the main thread for the
 * handler, and close disposes those fetches. The showMessaging flag is read on each bind, so set
 * it before bindLead.
 */
package com.norrino.pros.leads.view.presenter.impls

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.leads.LeadActions
import com.norrino.pros.leads.LeadStateOrAttributeEnum
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.view.PipelineCellView
import com.norrino.pros.leads.view.presenter.PipelineCellPresenter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.ifNullOrEmpty
import com.norrino.pros.utilities.Utility

import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Locale

class PipelineCellPresenterImpl constructor(private val leadClickHandler: LeadActions,
                                            private var pipelineCellMVPView: PipelineCellView,
                                            private val leadDetailsManager: LeadDetailsManager,
                                            private val schedulerProvider: SchedulerProvider,
                                            private val resourceProvider: ResourceProvider) : PipelineCellPresenter {
    /**
     * Off by default, so updateMessage passes null text until setShowMessaging(true) is called.
     */
    private var showMessaging: Boolean = false
    /**
     * Collects every fetch started by loadLeadDetails so close can cancel them together.
     */
    private var disposables = CompositeDisposable()
    /**
     * Month and day are unpadded and the year has two digits, so month 3, day 5 starts with 3/5/.
     */
    private val dateFormat = "M/d/yy"

    override fun loadLeadDetails(lead: PipelineLead) {
        // Shown before subscribing; doAfterTerminate hides it once the fetch succeeds or fails.
        leadClickHandler.showLoading()
        // Runs on the io scheduler and delivers on the ui scheduler; the fetched lead, not the
        // argument, goes to onLeadClicked, and any error calls onRefresh instead.
        disposables.add(leadDetailsManager.getPipelineLead(lead.leadId).observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doAfterTerminate {
                    leadClickHandler.hideLoading()
                }.subscribe({ lead -> leadClickHandler.onLeadClicked(lead) }) { e -> leadClickHandler.onRefresh() })
    }

    override fun bindLead(lead: PipelineLead) {
        pipelineCellMVPView.setName(formatName(lead.consumerFirstName, lead.consumerLastName))
        pipelineCellMVPView.setLocation(formatLocation(lead.consumerCity, lead.consumerState, lead.consumerPostalCode))
        pipelineCellMVPView.setDescription(lead.taskDescription)
        // Locale.US keeps the digit style fixed whatever the device locale is.
        pipelineCellMVPView.setDate(SimpleDateFormat(dateFormat, Locale.US).format(lead.leadCreateDateTime))
        updateStatus(lead)
        updateCreditBadge(lead)
        updateMessage(lead)
        // Both branches call the view, so an earlier bind's indicator is always overwritten.
        if (lead.notViewed) {
            pipelineCellMVPView.showNewIndicator()
        } else {
            pipelineCellMVPView.hideNewIndicator()
        }
    }

    fun updateMessage(lead: PipelineLead) {
        // Falls back to the new-photo text, using an empty first name when it is null.
        val lastMessage = lead.unreadMessageContent.ifNullOrEmpty {
            resourceProvider.getFormattedString(R.string.pipeline_new_photo_message, lead.consumerFirstName ?: "")
        }
        // Text is passed only when showMessaging and hasNewMessages are both true; otherwise
        // showMessage still runs with null.
        pipelineCellMVPView.showMessage(if (showMessaging && lead.hasNewMessages) lastMessage else null, lead)
    }

    fun formatLocation(city: String?, state: String?, zip: String?): String {
        // City and state are joined with a comma and space, then zip with one space, giving city,
        // state zip when all are present.
        return Utility.safeCombine(Utility.safeCombine(city, state, ", "), zip, " ")
    }

    fun formatName(firstName: String?, lastName: String?): String {
        return Utility.safeCombine(firstName, lastName, " ")
    }

    @ColorRes
    fun getStatusColor(status: LeadStatus?) = when (status) {
        null -> null
        LeadStatus.Initial -> R.color.status_initial
        LeadStatus.ContactAndQualify -> R.color.status_contact_qualify
        LeadStatus.Connected -> R.color.status_connected
        LeadStatus.Selling -> R.color.status_selling
        LeadStatus.InProgressWon -> R.color.haOrange
        LeadStatus.InvoiceSent -> R.color.status_invoice_sent
        LeadStatus.PaymentReceived -> R.color.status_payment_received
        LeadStatus.EstimateSent -> R.color.status_estimate_sent
        LeadStatus.ClosedWon -> R.color.status_closed_won_job
        LeadStatus.ClosedLost -> R.color.gray_6
        LeadStatus.ClosedCancelled -> R.color.gray_6
        else -> R.color.gray_6
    }

    @StringRes
    fun getStatusText(status: LeadStatus?) = when (status) {
        null -> null
        LeadStatus.Initial -> R.string.lead_status_initial
        LeadStatus.ContactAndQualify -> R.string.lead_status_contact
        LeadStatus.Connected -> R.string.lead_status_connected
        LeadStatus.Selling -> R.string.lead_status_selling
        LeadStatus.InProgressWon -> R.string.lead_status_in_progress
        LeadStatus.InvoiceSent -> R.string.lead_status_invoice_sent
        LeadStatus.PaymentReceived -> R.string.lead_status_payment_received
        LeadStatus.EstimateSent -> R.string.lead_status_estimate_sent
        LeadStatus.ClosedWon -> R.string.lead_status_closed_won
        LeadStatus.ClosedLost -> R.string.lead_status_closed_lost
        LeadStatus.ClosedCancelled -> R.string.lead_status_closed_cancelled
        else -> R.string.closed
    }


    // A credit badge takes precedence over the opportunity badge, which takes precedence over the emergency badge.
    fun updateCreditBadge(lead: PipelineLead) {
        var badgeImageRes: Int? = null
        var badgeTextRes: Int? = null

        // Credit wins only for a positive status whose image and text ids are both positive; e.g.
        // status 0 with isPPOL true yields the opportunity badge.
        if (lead.leadCreditStatus > 0) {
            val creditBadgeImageRes = CreditRequestProperty.getStatusFlagDrawable(lead.leadCreditStatus)
            val creditBadgeText = CreditRequestProperty.getStatusBannerText(lead.leadCreditStatus)
            if (creditBadgeImageRes > 0 && creditBadgeText > 0) {
                badgeImageRes = creditBadgeImageRes
                badgeTextRes = creditBadgeText
            }
        }
        // Image and text are always set together, so checking both equals checking either.
        if (badgeImageRes == null && badgeTextRes == null && lead.isPPOL) {
            badgeImageRes = LeadStateOrAttributeEnum.OPPORTUNITY.drawableId
            badgeTextRes = LeadStateOrAttributeEnum.OPPORTUNITY.statusTextId
        }

        if (badgeImageRes == null && badgeTextRes == null && lead.emergency) {
            badgeImageRes = LeadStateOrAttributeEnum.EMERGENCY.drawableId
            badgeTextRes = LeadStateOrAttributeEnum.EMERGENCY.statusTextId
        }
        pipelineCellMVPView.setStatusBadge(badgeImageRes, badgeTextRes)
    }

    fun updateStatus(lead: PipelineLead) {
        val status = LeadStatus.findByCode(lead.managementStatus)
        pipelineCellMVPView.setStatus(getStatusText(status), getStatusColor(status))
    }

    /**
     * Stores the flag only; the view changes at the next bindLead.
     */
    override fun setShowMessaging(showMessaging: Boolean) {
        this.showMessaging = showMessaging
    }

    override fun reset() {

    }

    override fun refresh() {

    }

    override fun onLeadClicked(lead: PipelineLead) {
        // Opens the menu without fetching; the fetch-then-open path is loadLeadDetails.
        leadClickHandler.onLeadMenuOpened(lead)
    }

    override fun close() {
        // Once disposed, the container disposes anything added later at once, so loadLeadDetails
        // should not run after close.
        disposables.dispose()
    }
}
