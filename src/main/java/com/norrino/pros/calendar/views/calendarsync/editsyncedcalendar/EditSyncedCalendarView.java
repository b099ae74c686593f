/*
 * View contract that the synced-calendar presenter reports back to. It receives loaded calendar
 * instances with an isApiFolder flag, the outcome of disabling sync or fetching the standard
 * redirect URI, and one argument-free completion notice.
 */
package com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.calendar.webservice.CalendarInstanceApiModel;
import com.norrino.pros.calendar.webservice.StandardRedirectUriDTO;

import java.util.List;

public interface EditSyncedCalendarView extends BottomNavigationBarView {
    void onGetCalendarInstanceListSuccess(List<CalendarInstanceApiModel> calendarInstanceApiModelList, boolean isApiFolder);
    void onDisableSyncSuccess();
    void onDisableSyncFailed();
    void onFinishedMHelpDeskSync();
    void onGetCalendarInstanceListFailed();
    void onGetStandardRedirectUriSuccess(StandardRedirectUriDTO standardRedirectUri);
    void onGetStandardRedirectUriFailed();
}
