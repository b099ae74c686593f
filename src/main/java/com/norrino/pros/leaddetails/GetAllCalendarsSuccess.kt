/*
 * A success callback for the calendar list. It passes the fetched calendars back to the
 * presenter's onGetAllCalendarsSuccess, together with the captured appointment, the synced
 * calendar and both continuation callbacks.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.data.Appointment

internal class GetAllCalendarsSuccess(
    private val presenter: LeadDetailsPresenter2.Default,
    private val appointment: Appointment,
    private val syncedCalendar: SyncedCalendarApiModel,
    private val onSuccess: () -> Unit,
    private val onFailed: () -> Unit
) : (List<CalendarApiModel>) -> Unit {
    override fun invoke(calendars: List<CalendarApiModel>) {
        presenter.onGetAllCalendarsSuccess(
            appointment, syncedCalendar, calendars, onSuccess, onFailed
        )
    }
}
