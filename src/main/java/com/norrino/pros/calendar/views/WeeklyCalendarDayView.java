/*
 * A clickable, focusable cell showing one day: the first letter of its weekday, its day-of-month
 * number and a badge that is visible while any appointment count is positive. Each public setter
 * stores its value, redraws only the part it affects and returns this, so calls can be chained.
 * The date's text colour comes from updateDateText. The gray weekday colour is applied only inside
 * updateDateViews, which runs from setDate. So setActive(false) must come before setDate for the
 * weekday letter to turn gray.
 */
package com.norrino.pros.calendar.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrino.pros.R;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class WeeklyCalendarDayView extends RelativeLayout {
    /**
     * Shared by all cells. Joda formatters are immutable, so one static instance is enough. "E"
     * gives the short weekday name in the default locale.
     */
    private static DateTimeFormatter dayOfWeekFormat = DateTimeFormat.forPattern("E"); // E = Mon, Tue, Wed, etc
    private static DateTimeFormatter dayOfMonthFormat = DateTimeFormat.forPattern("d"); // day = 1, 2, ..., 30, 31
    private LocalDate date;
    private int confirmedAppointmentCount = 0;
    private int unconfirmedAppointmentCount = 0;
    private int pastAppointmentCount = 0;
    /**
     * Cells start active. Only setActive changes this.
     */
    private boolean active = true;

    private TextView dayOfWeekTextView;
    private TextView dateTextView;
    private View appointmentNotificationView;

    public WeeklyCalendarDayView(Context context) {
        this(context, null);
    }

    public WeeklyCalendarDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeeklyCalendarDayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.weekly_calendar_day_cell, this, true);
        dayOfWeekTextView = findViewById(R.id.day_of_week);
        dateTextView = findViewById(R.id.date);
        appointmentNotificationView = findViewById(R.id.appointment_notification);
        setClickable(true);
        setFocusable(true);
        // Outside the layout editor, the badge starts hidden because all counts are zero. The date
        // gets the active colour because date is still null and isToday returns false for null.
        if (!isInEditMode()) {
            updateAppointmentBadgeView();
            updateDateText();
        }
    }

    public WeeklyCalendarDayView setConfirmedAppointmentCount(int confirmedAppointmentCount) {
        this.confirmedAppointmentCount = confirmedAppointmentCount;
        updateAppointmentBadgeView();
        return this;
    }

    private void updateAppointmentBadgeView(){
        // A negative count counts as no appointments. Example: past 0, unconfirmed 0, confirmed 2
        // shows the badge, and all three at 0 hides it with GONE, so it takes no space.
        if (pastAppointmentCount > 0 || unconfirmedAppointmentCount > 0 || confirmedAppointmentCount > 0){
            appointmentNotificationView.setVisibility(VISIBLE);
        }else{
            appointmentNotificationView.setVisibility(GONE);
        }
    }

    public WeeklyCalendarDayView setUnconfirmedAppointmentCount(int unconfirmedAppointmentCount) {
        this.unconfirmedAppointmentCount = unconfirmedAppointmentCount;
        updateAppointmentBadgeView();
        return this;
    }

    public WeeklyCalendarDayView setDate(LocalDate date){
        this.date = date;
        updateDateViews();
        updateDateText();
        return this;
    }

    private void updateDateViews(){
        // Takes the weekday name and keeps its first character only, so on an English locale "Tue"
        // and "Thu" both show as "T".
        String firstLetterOfDay = getFirstLetterOfDay(date);
        dayOfWeekTextView.setText(firstLetterOfDay);
        dateTextView.setText(dayOfMonthFormat.print(date));

        // Nothing here resets the colours when the cell is active, so a cell made inactive and
        // then active keeps its gray weekday letter. The date colour set below is replaced at once
        // by updateDateText, which setDate calls next.
        if(!active){
            dayOfWeekTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_9));
            dateTextView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.calendar_inactive_text_color));
        }
    }

    public static String getFirstLetterOfDay(LocalDate date){
        // substring(0,1) throws if the formatted name is empty. The "E" pattern gives at least one
        // character.
        return dayOfWeekFormat.print(date).substring(0,1);
    }

    public WeeklyCalendarDayView setActive(boolean active) {
        // Only the date colour is refreshed here. The weekday letter's colour changes only when
        // setDate runs afterwards.
        this.active = active;
        updateDateText();
        return this;
    }

    private void updateDateText(){
        // Today's color wins over active or inactive. This runs from the constructor, setActive
        // and setDate.
        int textColorRes = isToday(date) ? R.color.calendar_current_day_text_color : ( active ? R.color.calendar_active_text_color : R.color.calendar_inactive_text_color );
        // Loads a colour state list, so the text colour can vary with the view's state instead of
        // being one fixed colour.
        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), textColorRes);
        dateTextView.setTextColor(colorStateList);
    }

    private boolean isToday(LocalDate date) {
        // LocalDate.now() uses the device's default time zone, so "today" follows that zone. A
        // null date is never today.
        return date != null && LocalDate.now().compareTo(date) == 0;
    }

    public LocalDate getDate() {
        return date;
    }

    public int getConfirmedAppointmentCount() {
        return confirmedAppointmentCount;
    }

    public int getUnconfirmedAppointmentCount() {
        return unconfirmedAppointmentCount;
    }

    public boolean isActive() {
        return active;
    }

    public int getPastAppointmentCount() {
        return pastAppointmentCount;
    }

    public WeeklyCalendarDayView setPastAppointmentCount(int pastAppointmentCount) {
        this.pastAppointmentCount = pastAppointmentCount;
        // Like the other count setters, this re-evaluates the badge from all three counts, not
        // just this one.
        updateAppointmentBadgeView();
        return this;
    }
}
