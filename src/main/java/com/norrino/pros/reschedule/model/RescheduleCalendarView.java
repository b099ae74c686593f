/*
 * Describes one entry of a reschedule calendar: its kind, a string payload, and two flags, one
 * fixed at construction and one that can be set later.
 */
package com.norrino.pros.reschedule.model;

public class RescheduleCalendarView {

    private CalendarViewType calendarViewType;
    private String data;
    /**
     * Has no setter, so it can only be chosen through the three-argument constructor.
     */
    private boolean selectable;
    /**
     * Neither constructor sets it, so it stays false until setToday is called.
     */
    private boolean today;

    /**
     * Leaves selectable false.
     */
    public RescheduleCalendarView(CalendarViewType calendarViewType, String data) {
        this(calendarViewType, data, false);
    }

    public RescheduleCalendarView(CalendarViewType calendarViewType, String data, boolean selectable) {
        this.calendarViewType = calendarViewType;
        this.data = data;
        this.selectable = selectable;

    }

    public CalendarViewType getCalendarViewType() {
        return calendarViewType;
    }

    public void setCalendarViewType(CalendarViewType calendarViewType) {
        this.calendarViewType = calendarViewType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSelectable() { return selectable; }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
