/*
 * Presenter contract for editing a synced calendar. It pairs requests with callbacks: listing
 * calendar instances, selecting instances, disabling sync, switching account and registering. Each
 * request has a method that reports its success or failure.
 */
package com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar;

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;
import com.norrino.pros.calendar.webservice.CalendarApiModel;
import com.norrino.pros.calendar.webservice.CalendarInstanceApiModel;
import com.norrino.pros.calendar.webservice.StandardRedirectUriDTO;
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel;

import java.util.List;

public interface EditSyncedCalendarPresenter extends BottomNavigationViewPresenter {
    void getCalendarInstanceList(SyncedCalendarApiModel syncedCalendarApiModel);
    void selectCalendarInstances( SyncedCalendarApiModel selectedSyncedCalendar, List<CalendarInstanceApiModel> calendarInstances);
    void disableSync();
    void sendDisableSyncEvent(long syncedCalendarId);
    void useDifferentAccount(CalendarApiModel selectedCalendarApiModel);
    void registerSp(CalendarApiModel calendarApiModel);
    void onDisableSyncSuccess();
    void onDisableSyncFailed();
    void onGetCalendarInstanceListFailed();
    /**
     * The success callback gets a long named standardRedirectUri. The separate redirect-URI
     * callback below gets a whole StandardRedirectUriDTO.
     */
    void onRegisterSpSuccess(long standardRedirectUri);
    void onRegisterSpFailed(Throwable throwable);
    void onGetStandardRedirectUriSuccess(StandardRedirectUriDTO standardRedirectUri);
    void onGetStandardRedirectUriFailed();
}
