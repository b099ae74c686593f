package com.norrino.pros.reschedule.view.calendardaypicker

import com.norrino.pros.reschedule.model.CalendarViewType
import com.norrino.pros.reschedule.model.RescheduleCalendarView
import com.norrino.pros.reschedule.view.needsrescheduled.DefaultNeedsRescheduledViewPresenter
import com.norrino.pros.reschedule.view.needsrescheduled.NeedsRescheduledViewPresenter
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import java.util.Date

/**
 * Lays out month by month the weeks that hold the availability window (NUMBER_OF_DAYS days from
 * the appointment's start, as the parent requests availability): a month header, the weekday
 * initials, blank cells up to the first day, then the days. Only days inside the window can be
 * picked; a pick goes to the parent presenter.
 */
class DefaultCalendarDayPickerViewPresenter(
    private val view: CalendarDayPickerView,
    private val parentPresenter: NeedsRescheduledViewPresenter
) : CalendarDayPickerViewPresenter {

    override fun loadCalendar(startDate: Date?) {
        val today = LocalDate.now()
        val first = startDate?.let { LocalDate(it.time) } ?: today
        val last = first.plusDays(DefaultNeedsRescheduledViewPresenter.NUMBER_OF_DAYS)
        val data = mutableListOf<RescheduleCalendarView>()
        var month = first.withDayOfMonth(1)
        while (!month.isAfter(last)) {
            data.add(RescheduleCalendarView(CalendarViewType.MONTH_HEADER, month.toString("MMMM yyyy")))
            // Weeks start on Sunday: Sunday..Saturday initials.
            var weekday = month.withDayOfWeek(DateTimeConstants.SUNDAY).let { if (it.isAfter(month)) it.minusWeeks(1) else it }
            repeat(7) {
                data.add(RescheduleCalendarView(CalendarViewType.DAY_HEADER, weekday.dayOfWeek().getAsShortText().take(1)))
                weekday = weekday.plusDays(1)
            }
            repeat(month.dayOfWeek % 7) { data.add(RescheduleCalendarView(CalendarViewType.DAY, "")) }
            var day = month
            while (day.monthOfYear == month.monthOfYear) {
                val selectable = !day.isBefore(first) && !day.isAfter(last) && !day.isBefore(today)
                data.add(RescheduleCalendarView(CalendarViewType.DAY, day.toString(), selectable).apply {
                    isToday = day == today
                })
                day = day.plusDays(1)
            }
            month = month.plusMonths(1)
        }
        view.showCalendar(data)
    }

    override fun onUserClickedDate(dataView: RescheduleCalendarView) {
        parentPresenter.onUserClickedDate(dataView)
    }
}
