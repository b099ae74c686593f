/*
 * Holds one day's summary for a weekly calendar: the date, the counts of past, unconfirmed and
 * confirmed appointments, and whether working hours exist that day. It is a mutable value holder.
 * The only constructor sets all five fields, and each getter and setter reads or writes one field
 * without checks.
 */
package com.norrino.pros.calendar.views;

import org.joda.time.LocalDate;

public class WeeklyCalendarDay {
    LocalDate date;
    /**
     * These zero and true defaults are always overwritten, because the only constructor assigns
     * every field.
     */
    int unconfirmedAppointmentCount = 0;
    int confirmedAppointmentCount = 0;
    int pastAppointmentCount = 0;
    boolean proHasWorkingHoursForDay = true;

    /**
     * Parameter order differs from field order: the past count comes first, then unconfirmed, then
     * confirmed. Swapping these ints still compiles. Negative counts are accepted as given.
     */
    public WeeklyCalendarDay(LocalDate date, int pastAppointmentCount, int unconfirmedAppointmentCount, int confirmedAppointmentCount, boolean proHasWorkingHoursForDay) {
        this.date = date;
        this.pastAppointmentCount = pastAppointmentCount;
        this.unconfirmedAppointmentCount = unconfirmedAppointmentCount;
        this.confirmedAppointmentCount = confirmedAppointmentCount;
        this.proHasWorkingHoursForDay = proHasWorkingHoursForDay;
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public int getUnconfirmedAppointmentCount() {
        return unconfirmedAppointmentCount;
    }

    public void setUnconfirmedAppointmentCount(int unconfirmedAppointmentCount) {
        this.unconfirmedAppointmentCount = unconfirmedAppointmentCount;
    }

    public int getConfirmedAppointmentCount() {
        return confirmedAppointmentCount;
    }

    public void setConfirmedAppointmentCount(int confirmedAppointmentCount) {
        this.confirmedAppointmentCount = confirmedAppointmentCount;
    }

    public boolean isProHasWorkingHoursForDay() {
        return proHasWorkingHoursForDay;
    }

    public void setProHasWorkingHoursForDay(boolean proHasWorkingHoursForDay) {
        this.proHasWorkingHoursForDay = proHasWorkingHoursForDay;
    }

    public int getPastAppointmentCount() {
        return pastAppointmentCount;
    }

    public void setPastAppointmentCount(int pastAppointmentCount) {
        this.pastAppointmentCount = pastAppointmentCount;
    }

    /**
     * Prints all five fields. The counts appear in constructor order: past, unconfirmed,
     * confirmed.
     */
    @Override
    public String toString() {
        return "WeeklyCalendarDay{" +
                "date=" + date +
                ", pastAppointmentCount=" + pastAppointmentCount +
                ", unconfirmedAppointmentCount=" + unconfirmedAppointmentCount +
                ", confirmedAppointmentCount=" + confirmedAppointmentCount +
                ", proHasWorkingHoursForDay=" + proHasWorkingHoursForDay +
                '}';
    }
}
