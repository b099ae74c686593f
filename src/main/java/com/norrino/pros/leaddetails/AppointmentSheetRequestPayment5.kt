package com.norrino.pros.leaddetails

internal class AppointmentSheetRequestPayment5(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        presenter.apply {
            // The event is logged first, before the payment request is handled.
            eventLogger.event("Guided Day of Appointment Card: Request Payment")
            handleRequestPayment()
        }
    }
}
