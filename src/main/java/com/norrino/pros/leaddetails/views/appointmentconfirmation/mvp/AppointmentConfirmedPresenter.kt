/*
 * Declares the clicks an appointment-confirmation view forwards to its presenter, plus a callback
 * for returning from a phone call.
 */
package com.norrino.pros.leaddetails.views.appointmentconfirmation.mvp

import com.norrino.pros.mvp.MvpPresenter

interface AppointmentConfirmedPresenter : MvpPresenter<AppointmentConfirmedView> {

    fun onReturnFromPhoneCall()

    fun onCloseClicked()
    fun onAddToCalendarClicked()
    fun onViewLeadDetailsClicked()
    fun onTextOrMessageClicked()
    fun onCallClicked()
    fun onEmailClicked()
}
