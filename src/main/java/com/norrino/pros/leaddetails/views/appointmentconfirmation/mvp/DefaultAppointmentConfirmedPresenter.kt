/*
 * Fills an appointment-confirmation view from a lead and its appointment when the view attaches,
 * then turns click callbacks into logging, navigation, texting, calling or calendar actions on
 * that view. attachView pushes every display field in one pass and records a pending app-rating
 * trigger on the manager factory. The messaging flag is read live from spInfoManager, both for the
 * initial layout and for each text click. Background work, such as the lead sync and the call
 * flow, is tied to the base presenter's disposables and scheduler provider.
 */
package com.norrino.pros.leaddetails.views.appointmentconfirmation.mvp

import android.content.Context
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.calendar.CalendarEventCreator
import com.norrino.pros.calendar.LeadAddToCalendarEventCreator
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.Utility
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Default implementation of the [AppointmentConfirmedPresenter].
 */
class DefaultAppointmentConfirmedPresenter(schedulerProvider: SchedulerProvider,
                                           private val context: Context,
                                           private val lead: SpLead,
                                           private val appt: Appointment,
                                           private var isCalendarSynced: Boolean,
                                           private val logger: EventLogger,
                                           private val spInfoManager: SpInfoManager,
                                           private val leadDetailsManager: LeadDetailsManager,
                                           private val leadCaller: LeadCaller,
                                           private val managerFactory: ManagerFactory,
                                           private val eventCreator: LeadAddToCalendarEventCreator = LeadAddToCalendarEventCreator(leadDetailsManager, context))
    : BasePresenter<AppointmentConfirmedView>(schedulerProvider), AppointmentConfirmedPresenter {


    /**
     * Read again on every access, so a setting change after attach affects the text click but not
     * the already shown messaging item.
     */
    private val messagingEnabled: Boolean
        get() = spInfoManager.showTwilioMessaging

    /**
     * Each setter below reaches the view only through view?., so they run after super.attachView.
     */
    override fun attachView(mvpView: AppointmentConfirmedView) {
        super.attachView(mvpView)
        setConsumerName()
        setTaskDescription()
        setApptLocation()
        setApptDate()
        setAddToCalendar()
        setContactMethods()
        showCallRequestedDialog()

        managerFactory.pendingAppRatingTrigger = RateThisAppTriggers.APPOINTMENT_CONFIRMED
    }

    override fun onReturnFromPhoneCall() {
        // Fire-and-forget sync: ignoreElement drops the result and onErrorComplete swallows
        // failures, so nothing reaches the view either way.
        disposables.add(
                leadDetailsManager.syncModifiedLeads()
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe()
        )

        // Navigation does not wait for the sync above to finish.
        view?.navigateToLeadDetails(lead)
    }

    override fun onCloseClicked() {
        view?.dismiss()
    }

    override fun onAddToCalendarClicked() {
        logger.event("IB Appt Confirmed: Add to Calendar")
        view?.addAppointmentToCalendar(lead, eventCreator)
    }

    override fun onViewLeadDetailsClicked() {
        logger.event("IB Appt Confirmed: View Lead Details")
        view?.navigateToLeadDetails(lead)
    }

    override fun onTextOrMessageClicked() {
        logger.event("IB Appt Confirmed: Text")
        // Chat takes priority; otherwise SMS goes to the unformatted mobile number, and a null or
        // empty number shows the unavailable dialog instead.
        if (messagingEnabled) {
            view?.navigateToChat(lead)
        } else {
            if (!lead.unformattedConsumerMobileNumber.isNullOrEmpty()) {
                // The !! relies on the isNullOrEmpty check just above.
                view?.tryToSms(lead.unformattedConsumerMobileNumber!!)
            } else {
                view?.informTextingUnavailable()
            }
        }
    }

    override fun onCallClicked() {
        logger.event("IB Appt Confirmed: Call")
        // Needs an attached view, because view!! throws when it is null; the call flow gets this
        // presenter's disposables and scheduler provider.
        leadCaller.startCallLeadFlow(lead, view!!, disposables, schedulerProvider)
    }

    override fun onEmailClicked() {
        view?.navigateToEmail(lead)
    }

    /**
     * Set the name of the consumer.
     */
    private fun setConsumerName() {
        // Null name parts become empty strings.
        view?.setConsumerName(lead.consumerFirstName.orEmpty(), lead.consumerLastName.orEmpty())
    }

    /**
     * Set the description of the task.
     */
    private fun setTaskDescription() {
        view?.setTaskDescription(lead.taskDescription.orEmpty())
    }

    /**
     * Set the appointment location.
     */
    private fun setApptLocation() {
        // State and postal code are joined with a space and trimmed, so a missing part leaves no
        // stray space: state TX with no postal code gives TX, which is then combined with the city
        // using ", ".
        val address = Utility.safeCombine(lead.consumerCity, "${lead.consumerState.orEmpty()} ${lead.consumerPostalCode.orEmpty()}".trim(), ", ")
        view?.setAppointmentLocation(address)
    }

    /**
     * Set the date of the appointment.
     */
    private fun setApptDate() {
        val date = appt.eventStartDate ?: Date() // Fallback to NOW if appt is missing the start date
        // The result is the day name, short month and day, then " @ ", then the 12-hour time with
        // AM/PM and zone, in the default locale.
        view?.setAppointmentDate("${dateFormat.format(date)} @ ${timeFormat.format(date)}")
    }

    /**
     * Set the add to calendar link.
     */
    private fun setAddToCalendar() {
        // The link shows only while the calendar is not synced.
        view?.showAddToCalendar(!isCalendarSynced)
    }

    /**
     * Set the contact methods based on the messaging setting.
     */
    private fun setContactMethods() {
        view?.showMessaging(messagingEnabled)
    }

    private fun showCallRequestedDialog() {
        // This checks the lead's current appointment, not appt, and does nothing when that
        // appointment is null.
        lead.currentAppointment?.let { appointment ->
            if (appointment.callRequested) {
                view?.callIsRequested()
            }
        }
    }

    /**
     * This takes effect only on the next attachView, because the flag is read only when the link
     * visibility is set.
     */
    fun setIsCalendarSyncedForTesting(isCalendarSynced: Boolean) {
        this.isCalendarSynced = isCalendarSynced
    }

    // S T A T I C
    companion object {

        /**
         * Shared by all instances; each formatter keeps the default locale and time zone from the
         * moment the class loads.
         */
        private val dateFormat = SimpleDateFormat("EEEE, MMM d")
        private val timeFormat = SimpleDateFormat("h:mm a z")
    }
}
