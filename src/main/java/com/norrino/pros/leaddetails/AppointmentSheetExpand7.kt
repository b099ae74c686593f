package com.norrino.pros.leaddetails

internal class AppointmentSheetExpand7(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        // Only logs an event and calls nothing else on the presenter.
        presenter.eventLogger.event("Guided Day of Appointment Card: Expand")
    }
}
