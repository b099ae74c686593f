/*
 * Keeps the data for one week, seven WeeklyCalendarDay entries ordered Sunday first, together with
 * the selected date, and copies them into a WeeklyCalendarView. The cells are filled only when
 * setWeeklyCalendarView or setSelectedDate runs; the constructor just stores its arguments.
 */
package com.norrino.pros.calendar.views

import org.joda.time.LocalDate

class WeeklyCalendarViewAdapter(
    weeklyCalendarDays: List<WeeklyCalendarDay>,
    view: WeeklyCalendarView?,
    selectedDate: LocalDate?
) {
    private val weeklyCalendarDays: List<WeeklyCalendarDay>
    private var weeklyCalendarView: WeeklyCalendarView? = null
    private var selectedDate: LocalDate? = null

    init {
        // Exactly seven entries are needed because the fill loop reads indices 0 to 6 through i %
        // 7.
        if (weeklyCalendarDays.size != 7) {
            throw IllegalArgumentException("You need 7 days for a week!")
        }
        this.weeklyCalendarDays = weeklyCalendarDays
        weeklyCalendarView = view
        this.selectedDate = selectedDate
    }

    fun setWeeklyCalendarView(view: WeeklyCalendarView) {
        this.weeklyCalendarView = view
        updateWeeklyCalendarView()
    }

    private fun updateWeeklyCalendarView() {
        weeklyCalendarView?.also {
            var i = 1
            while (i <= 7) { // iso dates are still needed for accessing the dayViews
                val dayToFill: WeeklyCalendarDayView? = weeklyCalendarView?.getViewForDayOfWeek(i)
                // For i from 1 to 6 the index is i itself, so Monday is entry 1; for i = 7, ISO
                // Sunday, it wraps to 0, so entry 0 must be Sunday.
                val day =
                    weeklyCalendarDays[i % 7] // index in dates doesn't match "Calendar.X" format where Sunday is 1, Saturday is 7
                // The assertion holds because getViewForDayOfWeek returns a cell for every value
                // from 1 to 7.
                fillDailyView(dayToFill!!, day)
                i++
            }
        }
    }

    private fun fillDailyView(dayToFill: WeeklyCalendarDayView, weeklyCalendarDay: WeeklyCalendarDay) {
        dayToFill.setPastAppointmentCount(weeklyCalendarDay.pastAppointmentCount)
        dayToFill.setUnconfirmedAppointmentCount(weeklyCalendarDay.unconfirmedAppointmentCount)
        dayToFill.setConfirmedAppointmentCount(weeklyCalendarDay.confirmedAppointmentCount)
        dayToFill.setActive(weeklyCalendarDay.proHasWorkingHoursForDay)
        dayToFill.setDate(weeklyCalendarDay.date)
        // Only the day whose date equals selectedDate is highlighted; with a null selection no day
        // is.
        dayToFill.setSelected(weeklyCalendarDay.date == selectedDate)
    }

    fun setSelectedDate(date: LocalDate) {
        selectedDate = date
        updateWeeklyCalendarView()
    }

}
