/*
 * Screen contract for the help list: it receives all calendars on success, or the Throwable that
 * made loading fail.
 */
package com.norrino.pros.calendar.views.calendarsync.help;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.calendar.webservice.CalendarApiModel;

import java.util.List;

public interface CalendarSyncHelpView extends BottomNavigationBarView {
    void onGetAllCalendarsSuccess(List<CalendarApiModel> calendars);
    void onGetAllCalendarsFailed(Throwable reason);
}
