/*
 * Contract for the propose-times presenter: the view asks it to load availability, reports date
 * and time picks, replaces the appointment, and signals which sub-screen is showing, for
 * analytics.
 */
package com.norrino.pros.reschedule.view.needsrescheduled

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter
import com.norrino.pros.data.Appointment
import com.norrino.pros.reschedule.model.RescheduleCalendarView

interface NeedsRescheduledViewPresenter : BottomNavigationViewPresenter {
    fun getSpAvailability()
    fun onUserClickedDate(dataView: RescheduleCalendarView)
    fun timeSelected()
    fun tooManyTimesSelected()
    fun updateAppointment(appointment: Appointment)
    fun onCalenderView()
    fun onTimesSelectorView()
}
