/*
 * View contract for the calendar-sync list screen, through which calendar lists, errors and
 * authorization requests are pushed to the view.
 */
package com.norrino.pros.calendar.views.calendarsync.list;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.calendar.webservice.CalendarApiModel;

import java.util.List;

public interface CalendarSyncListView extends
		BottomNavigationBarView {

	void onSyncMHelpDesk();

	void onError(Throwable t);

	void onGetAllCalendarsSuccess(List<CalendarApiModel> calenderList);

	void onGetAllCalendarsFailed(Throwable t);

    void onAuthorize(String authorizationUrl, String state);

    /**
     * Takes no Throwable, unlike the presenter's onUnregisterSpFailed.
     */
    void onUnregisterSpFailed();
}
