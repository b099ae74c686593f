package com.norrino.pros.leaddetails

import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead

internal class UserAcceptedAppointmentHandler(
    private val onFinished: ()->Unit,
    private val presenter: LeadDetailsPresenter2.Default) : (Pair<Appointment, SpLead>) -> Unit {
    override fun invoke(pair: Pair<Appointment, SpLead>) {
        val (appointment, lead) = pair
        // onFinished runs before the refresh and the calendar lookup, so it does not wait on
        // either.
        onFinished()
        presenter.refreshAllData()
        // The calendar check runs on the io scheduler and reports on ui; the subscription is
        // tracked in presenter.disposables.
        presenter.disposables.add(presenter.calendarManager.getSyncedCalendar()
            .subscribeOn(presenter.schedulerProvider.io())
            .observeOn(presenter.schedulerProvider.ui())
            .subscribe(
                { syncedCalendarResponseModel ->
                    presenter.view?.appointmentConfirmed(
                        lead,
                        appointment,
                        syncedCalendarResponseModel.isConfirmed()
                    )
                },
                {
                    // A failed calendar lookup still confirms the appointment, reported as not
                    // synced.
                    presenter.view?.appointmentConfirmed(lead, appointment, false)
                }
            ))
    }
}
