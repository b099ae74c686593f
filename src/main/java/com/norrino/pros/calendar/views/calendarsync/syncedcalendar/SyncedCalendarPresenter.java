/*
 * Presenter contract for the synced-calendar screen: fetching the synced calendar and sending a
 * sync-complete event stamped in milliseconds.
 */
package com.norrino.pros.calendar.views.calendarsync.syncedcalendar;

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;

public interface SyncedCalendarPresenter extends
        BottomNavigationViewPresenter {

    void getSyncedCalendar();

    void sendSyncCompleteEvent(long timeInMillis);
}
