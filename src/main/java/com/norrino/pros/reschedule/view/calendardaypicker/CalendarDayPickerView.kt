package com.norrino.pros.reschedule.view.calendardaypicker

import com.norrino.pros.reschedule.model.RescheduleCalendarView

/**
 * The month grid of the reschedule flow's date step.
 */
interface CalendarDayPickerView {
    fun showCalendar(data: List<RescheduleCalendarView>)
}
