package com.norrino.pros.leaddetails.views.appointmentconfirmation.mvp

import com.norrino.pros.calendar.LeadAddToCalendarEventCreator
import com.norrino.pros.data.SpLead
import com.norrino.pros.mvp.MvpView
import com.norrino.pros.utilities.LeadCallerViewDelegate

/**
 * Extends LeadCallerViewDelegate so the presenter can hand this view straight to LeadCaller when a
 * call starts. The string setters take non-null values: the presenter passes empty strings for
 * missing lead fields rather than null. The view must be attached before a call starts, because
 * the presenter asserts it is non-null there.
 */
interface AppointmentConfirmedView : MvpView, LeadCallerViewDelegate {
    /**
     * Set the name of the consumer.
     * @param firstName the consumer's first name.
     * @param lastName the consumer's last name.
     */
    fun setConsumerName(firstName: String, lastName: String)

    /**
     * Set the "title" of the task.
     * @param description of the task.
     */
    fun setTaskDescription(description: String)

    /**
     * Set the location of the appointment.
     * @param location the location.
     */
    fun setAppointmentLocation(location: String)

    /**
     * Set the date of the appointment.
     * @param date the date.
     */
    fun setAppointmentDate(date: String)

    /**
     * Show or hide the add to calendar link.
     * @param show true to show, false to hide.
     */
    fun showAddToCalendar(show: Boolean)

    /**
     * Show or hide the messaging item based on the flag.
     * @param show true to show, false to hide.
     */
    fun showMessaging(show: Boolean)

    /**
     * Show a dialog saying we couldn't text because they don't have a phone number
     */
    fun informTextingUnavailable()

    /**
     * Try to send a text message to the given phone number.
     */
    fun tryToSms(phoneNumber: String)

    /**
     * Whether a textable device is available.
     */
    fun canSms(): Boolean

    /**
     * Add the appointment to calendar.
     * @param lead from which the appointment is created.
     */
    fun addAppointmentToCalendar(lead: SpLead, eventCreator: LeadAddToCalendarEventCreator)

    /**
     * Navigate to the chat page.
     * @param lead to which the chat is targeted.
     */
    fun navigateToChat(lead: SpLead)

    /**
     * Navigate to email.
     * @param lead to which to send email.
     */
    fun navigateToEmail(lead: SpLead)

    /**
     * Navigate to the lead details page.
     */
    fun navigateToLeadDetails(lead: SpLead)

    /**
     * Inform the user a call was requested.
     */
    fun callIsRequested()

    /**
     * Close the view.
     */
    fun dismiss()
}
