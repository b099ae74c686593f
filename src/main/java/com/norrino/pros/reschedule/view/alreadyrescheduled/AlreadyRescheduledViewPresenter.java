/*
 * Receives the reschedule screen's user actions, reports whether the chosen date and time are
 * valid, and supplies the time picker's starting hour and minute.
 */
package com.norrino.pros.reschedule.view.alreadyrescheduled;

import android.util.Pair;

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;

public interface AlreadyRescheduledViewPresenter extends BottomNavigationViewPresenter {

    boolean answersAreValid();
    void onUserClickedDate();
    /**
     * Month is one-based here; the activity adds one to the picker's zero-based month.
     */
    void onUserSelectedDate(int year, int month, int day);
    void onUserSelectedTime(int hourOfDay, int minute);
    void onUserSelectedUpdate();

    Pair<Integer, Integer> getRoundedHourMinute();
}
