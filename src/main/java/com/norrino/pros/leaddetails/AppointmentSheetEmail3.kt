package com.norrino.pros.leaddetails

internal class AppointmentSheetEmail3(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        // This label names the appointment card, not the Lead Details email action.
        presenter.onSendEmailClicked("Guided Day of Appointment Card: Email")
    }
}
