package com.norrino.pros.leaddetails

import com.norrino.pros.data.Appointment

/**
 * Captures the appointment and callbacks so a no-argument confirm action can accept it.
 */
class ConfirmClickedAcceptAppointment(
        private val presenter: LeadDetailsPresenter2.Default,
        private val appointment: Appointment,
        private val onStart: () -> Unit,
        private val onFailed: () -> Unit,
        private val onFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        presenter.userAcceptedAppointment(appointment, onStart, onFailed, onFinished)
    }
}
