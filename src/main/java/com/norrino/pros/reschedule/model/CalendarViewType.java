/*
 * Three kinds of entry a RescheduleCalendarView can represent: a day, a month header or a day
 * header.
 */
package com.norrino.pros.reschedule.model;

public enum CalendarViewType {
    DAY,
    MONTH_HEADER,
    DAY_HEADER
}
