package com.norrino.pros.leaddetails

internal class AppointmentSheetCall4(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        // This label names the appointment card, not the Lead Details call action.
        presenter.onCallClicked("Guided Day of Appointment Card: Call")
    }
}
