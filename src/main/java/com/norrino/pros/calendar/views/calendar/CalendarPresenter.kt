/*
 * Declares what a calendar screen's presenter offers on top of BottomNavPresenter for
 * CalendarView: moving one day forward or back, jumping to today, selecting a day, confirming an
 * appointment and handling the calendar sync controls.
 */
package com.norrino.pros.calendar.views.calendar

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.settings.CalendarView

import org.joda.time.LocalDate

interface CalendarPresenter : BottomNavPresenter<CalendarView> {
    fun onNextDayClicked()
    fun onPreviousDayClicked()
    fun onTodayClicked()
    fun onDaySelected(selectedDay: LocalDate)
    /**
     * Confirming is split into the request and a separate success callback, which receives the
     * confirmed Appointment with its SpLead.
     */
    fun confirmAppointment(spLead: SpLead, selectedAppointment: Appointment)
    fun onConfirmAppointmentSuccess(confirmedAppointment: Appointment, spLead: SpLead)
    fun onSyncExpandClicked()
    fun onSyncYourScheduleClicked()
    fun setUpExpandButton(isVisible : Boolean, resources : Resources,context: Context, expand : ImageView)
    /**
     * The coach-mark layout parameter is nullable, unlike the root view and the sync view.
     */
    fun checkAndShowCalendarSyncCoachMark(root_view: ViewGroup, coachMarkLayoutMd: ViewGroup?, prefs: SharedPreferences, appVersionName: String, calSync: View)
    fun checkIfCalendarSyncedAfterConfirm(confirmedAppointment: Appointment, spLead: SpLead)
}
