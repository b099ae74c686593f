/*
 * View contract for the synced-calendar screen, receiving the fetch result, a not-confirmed state
 * or a prompt to select a calendar from the list.
 */
package com.norrino.pros.calendar.views.calendarsync.syncedcalendar;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.calendar.webservice.CalendarApiModel;
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel;

public interface SyncedCalendarView extends
        BottomNavigationBarView {

    void onSyncedCalendarNotConfirmed();

    /**
     * Success delivers a CalendarApiModel and a SyncedCalendarApiModel together in one call.
     */
    void onGetSyncedCalendarSuccess(CalendarApiModel syncedCalendar, SyncedCalendarApiModel syncedCalendarApiModel);

    void onGetSyncedCalendarFailed(Throwable t);

    void onSelectCalendarFromList();
}
