/*
 * Fills one pipeline list cell from a PipelineLead and forwards the cell's clicks. bindViewData
 * computes each display value in turn: name, location, creation date, appointment icon, status
 * text and color, one info banner, an optional message preview and read state. Each private setter
 * pushes its result straight to the view. Lead clicks go directly to leadClickHandler. An
 * unread-message click refetches the lead through leadDetailsManager, and that subscription is
 * held in a CompositeDisposable that onViewDestroyed disposes. setShowMessaging only affects the
 * preview on the next bindViewData call.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.leads.LeadClickHandler
import com.norrino.pros.leads.LeadStateOrAttributeEnum
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.view.LeadsPipelineCellView
import com.norrino.pros.leads.view.presenter.LeadPipelineCellViewPresenter
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.defaultIfNullOrEmpty

import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Locale

class DefaultLeadsPipelineCellViewPresenter(private val leadClickHandler: LeadClickHandler,
                                            private var pipelineCellMVPView: LeadsPipelineCellView,
                                            private val leadDetailsManager: LeadDetailsManager,
                                            private val schedulerProvider: SchedulerProvider,
                                            private val resourceProvider: ContextResourceProvider) :
    LeadPipelineCellViewPresenter {

    /**
     * Starts false, so no message preview is shown until setShowMessaging(true) is followed by a
     * rebind.
     */
    private var showMessaging: Boolean = false
    private val dateFormat = "M/d/yy"
    /**
     * After onViewDestroyed disposes this, RxJava disposes any later add immediately, so a late
     * unread-message fetch never reaches the handler.
     */
    private var disposables: CompositeDisposable =
        CompositeDisposable()

    override fun onViewCreated() {}

    override fun onViewPaused() {}

    override fun onViewDestroyed() {
        disposables.dispose()
    }

    override fun bindViewData(lead: PipelineLead) {

        pipelineCellMVPView.setConsumerName(createConsumerName(lead.consumerFirstName, lead.consumerLastName))

        pipelineCellMVPView.setConsumerLocation(createConsumerLocation(lead.consumerCity, lead.consumerState, lead.consumerPostalCode))

        pipelineCellMVPView.setLeadDescription(lead.taskDescription)

        // A fresh SimpleDateFormat per bind avoids sharing a non-thread-safe formatter. The
        // pattern pads neither month nor day and keeps a two-digit year, and Locale.US pins the
        // output regardless of device locale.
        val simple = SimpleDateFormat(dateFormat, Locale.US)

        val formattedDate = simple.format(lead.leadCreateDateTime)

        pipelineCellMVPView.setLeadFormattedDate(formattedDate)

        setAppointmentStatusImage(lead)

        setLeadStatusTextAndColor(lead)

        setInfoMessageAndImage(lead)

        setNewMessageText(lead)

        // notViewed alone decides the unread styling, independent of the message preview.
        if(lead.notViewed)
            pipelineCellMVPView.setLeadAsUnread()
        else
            pipelineCellMVPView.setLeadAsRead()
    }

    private fun setAppointmentStatusImage(lead: PipelineLead) {

        // An uncalled lead always gets the uncontacted icon, whatever its appointment. For a
        // called lead, any appointment type not listed, including null, yields null, so the view
        // receives no image.
        val apptStatusImg = if(!lead.called){
            R.drawable.ic_pipeline_uncontacted
        } else {
            when(lead.currentAppointment){
                PipelineLead.AppointmentType.CANCELLED -> {
                    R.drawable.ic_pipeline_cancelled_appt
                }
                PipelineLead.AppointmentType.PENDING -> {
                    R.drawable.ic_pending_appt
                }
                PipelineLead.AppointmentType.UNCONFIRMED -> {
                    R.drawable.ic_pipeline_new_appt
                }
                PipelineLead.AppointmentType.UNCONFIRMED_RESCHEDULE -> {
                    R.drawable.ic_pipeline_rescheduled_appt
                }
                PipelineLead.AppointmentType.CONFIRMED -> {
                    R.drawable.ic_pipeline_confirmed_appt
                }
                else -> null
            }
        }
        pipelineCellMVPView.setAppointmentStatusImage(apptStatusImg)
    }

    private fun setLeadStatusTextAndColor(lead: PipelineLead) {
        // findByCode can give null for an unknown code; both helpers map null to null, so the view
        // then gets null text and null color.
        val leadStatusCode = LeadStatus.findByCode(lead.managementStatus)

        val statusText = getStatusDisplayText(leadStatusCode)

        val statusColor = getStatusColor(leadStatusCode)


        pipelineCellMVPView.setLeadStatusTextAndColor(statusText, statusColor)
    }

    override fun leadClicked(lead: PipelineLead){
        leadClickHandler.onLeadClicked(lead)
    }

    override fun setShowMessaging(showMessaging: Boolean) {
        this.showMessaging = showMessaging
    }

    private fun createConsumerName(firstName: String?, lastName: String?): String {
        return Utility.safeCombine(firstName, lastName, " ")
    }

    private fun createConsumerLocation(city: String?, state: String?, zip: String?): String {
        // City and state are combined with a comma separator first, and that result is then
        // combined with the zip using a space.
        return Utility.safeCombine(Utility.safeCombine(city, state, ", "), zip, " ")
    }

    /**
     * Only one banner is shown, chosen in priority order: credit status, then the opportunity
     * flag, then emergency. If none applies, both values stay null.
     */
    private fun setInfoMessageAndImage(lead: PipelineLead) {

        var drawableId: Int? = null
        var statusText: Int? = null
        // A credit status of zero or below skips the credit lookup entirely.
        if (lead.leadCreditStatus > 0) {
            drawableId = CreditRequestProperty.getStatusFlagDrawable(lead.leadCreditStatus)
            statusText = CreditRequestProperty.getStatusBannerText(lead.leadCreditStatus)
            // Credit info is only shown when both the icon and the text are known
            if(drawableId <= 0 || statusText <= 0){
                drawableId = null
                statusText = null
            }
        }
        // The two values are always assigned together, so they are either both null or both set.
        // The opportunity flag is therefore tried only when no credit banner was chosen.
        if(drawableId == null && statusText == null){
            if(lead.isPPOL) {
                drawableId =  LeadStateOrAttributeEnum.OPPORTUNITY.drawableId
                statusText =  LeadStateOrAttributeEnum.OPPORTUNITY.statusTextId
            }
        }
        if(drawableId == null && statusText == null){
            if(lead.emergency) {
                drawableId =  LeadStateOrAttributeEnum.EMERGENCY.drawableId
                statusText =  LeadStateOrAttributeEnum.EMERGENCY.statusTextId
            }
        }

        pipelineCellMVPView.setInfoMessage(drawableId, statusText)
    }

    private fun setNewMessageText(lead: PipelineLead) {
        // An empty or null unread content falls back to the photo-message string formatted with
        // the first name, or with an empty string when the first name is null.
        val newMessage = lead.unreadMessageContent.defaultIfNullOrEmpty { resourceProvider.getString(R.string.pipeline_new_photo_message, lead.consumerFirstName ?: "") }

        // A preview needs both showMessaging and hasNewMessages; otherwise null is passed. The
        // lead is passed in both cases.
        pipelineCellMVPView.setNewMessage(if (showMessaging && lead.hasNewMessages) {
            newMessage
        } else {
            null
        }, lead)
    }

    /**
     * Statuses not listed here get the generic closed text, while a null status gets no text at
     * all.
     */
    private fun getStatusDisplayText(status: LeadStatus?): Int? {
        when (status) {
            LeadStatus.Initial -> return R.string.lead_status_initial
            LeadStatus.ContactAndQualify -> return R.string.lead_status_contact
            LeadStatus.Selling -> return R.string.lead_status_selling
            LeadStatus.InProgressWon -> return R.string.lead_status_in_progress
            LeadStatus.InvoiceSent -> return R.string.lead_status_invoice_sent
            LeadStatus.PaymentReceived -> return R.string.lead_status_payment_received
            LeadStatus.EstimateSent -> return R.string.lead_status_estimate_sent
            LeadStatus.ClosedWon -> return R.string.lead_status_closed_won
            LeadStatus.ClosedLost -> return R.string.lead_status_closed_lost
            LeadStatus.ClosedCancelled -> return R.string.lead_status_closed_cancelled
            null -> return null
            else -> {
                // Any other status is shown as closed
                return R.string.closed
            }
        }
    }

    /**
     * ClosedLost and ClosedCancelled have their own text above, but here they fall to the else
     * branch and share gray_6 with every other unlisted status.
     */
    private fun getStatusColor(status: LeadStatus?): Int? {
        when (status) {
            LeadStatus.Initial -> return R.color.status_initial
            LeadStatus.ContactAndQualify -> return R.color.status_contact_qualify
            LeadStatus.Selling -> return R.color.status_selling
            LeadStatus.InProgressWon -> return R.color.haOrange
            LeadStatus.InvoiceSent -> return R.color.status_invoice_sent
            LeadStatus.PaymentReceived -> return R.color.status_payment_received
            LeadStatus.EstimateSent -> return R.color.status_estimate_sent
            LeadStatus.ClosedWon -> return R.color.status_closed_won_job
            null -> return null
            else -> return R.color.gray_6
        }
    }

    override fun onUnreadMessageClicked(lead: PipelineLead) {
        // The loading indicator is shown before subscribing. doFinally hides it after success,
        // after failure, and also when the subscription is disposed.
        leadClickHandler.showLoading()
        // subscribeOn moves the fetch to the io scheduler, and observeOn delivers both callbacks
        // on the ui scheduler. The handler receives the freshly fetched lead, not the lead from
        // the cell, and any error shows the load-failed dialog.
        disposables.add(
            leadDetailsManager.getPipelineLead(lead.leadId)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io()).doFinally { leadClickHandler.dismissLoading() }
                .subscribe(
                    { pipelineLead -> leadClickHandler.onUnreadMessageClicked(pipelineLead) },
                    { leadClickHandler.showMessageLoadFailedDialog() })
        )
    }

}
