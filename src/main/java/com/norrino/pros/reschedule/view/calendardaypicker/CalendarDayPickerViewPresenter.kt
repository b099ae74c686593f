package com.norrino.pros.reschedule.view.calendardaypicker

import com.norrino.pros.reschedule.model.RescheduleCalendarView
import java.util.Date

interface CalendarDayPickerViewPresenter {
    /**
     * Builds the grid for the window that opens on startDate (the appointment's start) and shows
     * it.
     */
    fun loadCalendar(startDate: Date?)
    fun onUserClickedDate(dataView: RescheduleCalendarView)
}
