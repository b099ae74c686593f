/*
 * Presenter contract for the calendar sync help screen, adding a single request to load all
 * calendars.
 */
package com.norrino.pros.calendar.views.calendarsync.help;

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;

public interface CalendarSyncHelpPresenter extends BottomNavigationViewPresenter {
    void getAllCalendars();
}
