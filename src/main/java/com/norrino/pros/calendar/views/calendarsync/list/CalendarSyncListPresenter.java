/*
 * Presenter contract for the calendar-sync list screen. It adds calendar listing, Sp registration,
 * redirect-URI lookup and Sp unregistration to the bottom-navigation presenter, and declares each
 * request next to its success and failure callbacks.
 */
package com.norrino.pros.calendar.views.calendarsync.list;

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;
import com.norrino.pros.calendar.webservice.CalendarApiModel;
import com.norrino.pros.calendar.webservice.RegisterSpDTO;
import com.norrino.pros.calendar.webservice.StandardRedirectUriDTO;

public interface CalendarSyncListPresenter extends
        BottomNavigationViewPresenter {
    void getAllCalendars();

    void registerSp(CalendarApiModel calendarApiModel);

    void getStandardRedirectUri(String provider, RegisterSpDTO registerSpDTO);

    void onGetStandardRedirectUriFailed(Throwable t);

    /**
     * Gets back the provider string that was passed to getStandardRedirectUri, so each result can
     * be matched to its request.
     */
    void onGetStandardRedirectUriSuccess(String provider, StandardRedirectUriDTO standardRedirectUriDTO);

    void getSyncedCalendar();

    void unregisterSp();

    void onUnregisterSpSuccess();

    void onUnregisterSpFailed(Throwable t);
}
