package com.norrino.pros.leaddetails

internal class AppointmentSheetEdit6(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        presenter.apply {
            // The event is logged first, before the reminder edit is handled.
            eventLogger.event("Guided Day of Appointment Card: Edit")
            onEditAppointmentReminderClicked()
        }
    }
}
