/*
 * When a synced calendar is chosen, asks the presenter to fetch all calendars for the appointment.
 * Both callbacks are forwarded unchanged, so the final outcome reaches the original caller.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.data.Appointment

internal class SyncedCalendarSelected(
    private val presenter: LeadDetailsPresenter2.Default,
    private val appointment: Appointment,
    private val onSuccess: () -> Unit,
    private val onFailed: () -> Unit
) : (SyncedCalendarApiModel) -> Unit {
    override fun invoke(calendar: SyncedCalendarApiModel) {
        presenter.getAllCalendars(appointment, calendar, onSuccess, onFailed)
    }
}
