/*
 * Loads every calendar from the calendar manager on the io scheduler and delivers the result on
 * the ui scheduler. The subscription goes into the base presenter's disposables. onViewDestroyed
 * clears the view field. Each callback copies that field into a local and checks it for null, so a
 * result arriving after destruction is dropped. Errors are logged before they are passed on.
 */
package com.norrino.pros.calendar.views.calendarsync.help;

import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter;
import com.norrino.pros.calendar.manager.CalendarManager;
import com.norrino.pros.calendar.webservice.CalendarApiModel;
import com.norrino.pros.managerfactory.ManagerFactory;

import java.util.List;

import timber.log.Timber;

public class DefaultCalendarSyncHelpPresenter extends DefaultBottomNavigationViewPresenter implements CalendarSyncHelpPresenter {
    private CalendarSyncHelpView view;
    private CalendarManager calendarManager;
    private SchedulerProvider schedulerProvider;

    public DefaultCalendarSyncHelpPresenter(CalendarSyncHelpView view, SchedulerProvider schedulerProvider) {
        super(view);
        this.view = view;
        // The manager comes from the ManagerFactory singleton at construction. The scheduler
        // provider is passed in by the caller.
        this.calendarManager = ManagerFactory.Util.getInstance().getCalendarManager();
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void onViewDestroyed() {
        // Cleared before the base cleanup so any callback arriving later sees null and does
        // nothing.
        this.view = null;
        super.onViewDestroyed();
    }

    @Override
    public void getAllCalendars(){
        getDisposables().add(calendarManager.getAllCalendars()
              .subscribeOn(schedulerProvider.io())
              .observeOn(schedulerProvider.ui())
              .subscribe(calendarList -> onGetAllCalendarsSuccess(calendarList),
                        throwable -> {
                            // Logs the failure with its stack trace, then forwards it to the view.
                            Timber.e(throwable, "Calendar sync error");
                            onGetAllCalendarsFailed(throwable);
                        }
                ));
    }


    private void onGetAllCalendarsSuccess(List<CalendarApiModel> calendars){
        // Reads the field once, so the null check and the call use the same reference even if
        // onViewDestroyed clears it in between.
        CalendarSyncHelpView view = this.view;
        if(view != null) {
            view.onGetAllCalendarsSuccess(calendars);
        }
    }

    private void onGetAllCalendarsFailed(Throwable reason){
        CalendarSyncHelpView view = this.view;
        if(view != null) {
            view.onGetAllCalendarsFailed(reason);
        }
    }

}
