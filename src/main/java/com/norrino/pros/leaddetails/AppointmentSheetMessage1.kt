package com.norrino.pros.leaddetails

internal class AppointmentSheetMessage1(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        // This label names the appointment card, not Lead Details, to tell sources apart.
        presenter.onSendMessageClicked("Guided Day of Appointment Card: Message")
    }
}
