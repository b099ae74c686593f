package com.norrino.pros.leaddetails

internal class AppointmentSheetText2(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        // This label names the appointment card, not the Lead Details text action.
        presenter.onSendTextClicked("Guided Day of Appointment Card: Text")
    }
}
