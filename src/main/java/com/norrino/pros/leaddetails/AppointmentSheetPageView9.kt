package com.norrino.pros.leaddetails

internal class AppointmentSheetPageView9(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        // Records a page view, not an event, under the card's name.
        presenter.eventLogger.onPageView("Guided Day of Appointment Card")
    }
}
