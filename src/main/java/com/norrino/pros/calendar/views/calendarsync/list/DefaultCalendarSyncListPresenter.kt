/*
 * Drives the calendar-sync list screen by chaining RxJava calls to the calendar manager. Each call
 * runs on the io scheduler, delivers on the ui scheduler and is added to disposables. Loading
 * starts at getSyncedCalendar: a failure falls through to loading all calendars, and an
 * unconfirmed synced calendar is unregistered first, after which a successful unregister loads all
 * calendars. Picking a calendar runs registerSp, which logs an analytics event and registers. It
 * then either tells the view to sync mHelpDesk or fetches a redirect URI so the view can
 * authorize.
 */
package com.norrino.pros.calendar.views.calendarsync.list

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.OpenForTesting
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.RegisterSpDTO
import com.norrino.pros.calendar.webservice.StandardRedirectUriDTO
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.ApiConstants
import timber.log.Timber

@OpenForTesting
open class DefaultCalendarSyncListPresenter(schedulerProvider: SchedulerProvider, private val calendarManager: CalendarManager, view: CalendarSyncListView?) : DefaultBottomNavigationViewPresenter(view, schedulerProvider), CalendarSyncListPresenter {
    /**
     * Mutable copy of the view so onViewDestroyed can clear it; every callback reaches the view
     * through a safe call, so results that arrive after destruction are dropped.
     */
    private var view: CalendarSyncListView? = view

    override fun onViewDestroyed() {
        view = null
        super.onViewDestroyed()
    }

    override fun getSyncedCalendar() {
        disposables.add(calendarManager.getSyncedCalendar()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { calendar ->
                            onGetSyncedCalendarSuccess(calendar)
                        },
                        { e ->
                            Timber.e(e, "Calendar sync error")
                            onGetSyncedCalendarFailed()
                        }
                ))
    }

    private fun onGetSyncedCalendarSuccess(calendar: SyncedCalendarApiModel) {

        // Only an unconfirmed calendar leads on to unregister and then the full list; a confirmed
        // one triggers no further call and no view update here.
        if (calendar.isConfirmed.not()) {
            unregisterSp()
        }
    }

    private fun onGetSyncedCalendarFailed() {
        // The error is only logged above and never shown; it falls through to loading the full
        // calendar list.
        getAllCalendars()
    }

    override fun unregisterSp() {
        disposables.add(calendarManager.unregisterSp()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {
                            onUnregisterSpSuccess()
                        },
                        { e ->
                            Timber.e(e, "Calendar sync error")
                            onUnregisterSpFailed(e)
                        }
                ))
    }

    override fun onUnregisterSpSuccess() {
        getAllCalendars()
    }

    override fun onUnregisterSpFailed(throwable: Throwable) {
        // The throwable is already logged in unregisterSp's error handler; the view gets no
        // details of it.
        view?.onUnregisterSpFailed()
    }

    override fun getAllCalendars() {
        disposables.add(calendarManager.getAllCalendars()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { calendars ->
                            onGetAllCalendarsSuccess(calendars)
                        },
                        { e ->
                            Timber.e(e, "Calendar sync error")
                            onGetAllCalendarsFailed(e)
                        }
                ))
    }

    private fun onGetAllCalendarsSuccess(calendars: List<CalendarApiModel>) {
        // Calendars with shouldDisplay false are dropped and the rest are ordered by
        // CalendarApiModel's natural ordering. For example, four calendars with one hidden give
        // three sorted entries.
        val calendarsToDisplay = calendars.filter { it.shouldDisplay }.sorted()
        if (calendarsToDisplay.isNotEmpty()) {
            view?.onGetAllCalendarsSuccess(calendarsToDisplay)
        } else {
            // An empty list after filtering goes through the failure path with a null throwable,
            // so the view's failure handler must accept null.
            onGetAllCalendarsFailed(null)
        }
    }

    private fun onGetAllCalendarsFailed(throwable: Throwable?) {
        // A substitute exception is built only so the log has something to record; the view still
        // receives the original, possibly null, throwable.
        Timber.e(throwable ?: IllegalArgumentException("No calendars"))
        view?.onGetAllCalendarsFailed(throwable)
    }

    override fun registerSp(calendar: CalendarApiModel) {
        // The analytics event is logged before the register call, so it is recorded even when
        // registration fails.
        sendInitiateSyncEvent(calendar.svcId)
        disposables.add(calendarManager.registerSp(calendar)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { registerSp ->
                            onRegisterSpSuccess(calendar.svcId, calendar.displayName, registerSp)
                        },
                        { e ->
                            Timber.e(e, "Calendar sync error")
                            onRegisterSpFailed(e)
                        }
                ))
    }

    private fun sendInitiateSyncEvent(svcId: Long) {
        // Service IDs not listed map to an empty string, which stops any event from being logged
        // below.
        val event = when (svcId) {
            ApiConstants.CalendarServiceId.Google.id -> "Sync Schedule: Start Sync with Google Calendar"
            ApiConstants.CalendarServiceId.MHelpDesk.id -> "Sync Schedule: Setup mHelpDesk"
            ApiConstants.CalendarServiceId.ICloud.id -> "Sync Schedule: Enable iCloud sync start"
            ApiConstants.CalendarServiceId.ServiceTitan.id -> "Sync Schedule: Enable ServiceTitan sync start"
            ApiConstants.CalendarServiceId.MarketSharp.id -> "Sync Schedule: Enable MarketSharp sync start"
            ApiConstants.CalendarServiceId.Office365.id -> "Sync Schedule: Enable Office 365 Cal Sync Start"
            ApiConstants.CalendarServiceId.Outlook.id -> "Sync Schedule: Enable Outlook.com Cal Sync Start"
            else -> ""
        }
        if (event.isNotEmpty()) {
            ManagerFactory.Util.getInstance().eventLogger.event(event)
        }
    }

    private fun onRegisterSpSuccess(calendarSvcId: Long, calendarName: String, registerSpDTO: RegisterSpDTO) {
        // mHelpDesk skips the redirect-URI lookup and is handed straight to the view; every other
        // service goes on to fetch a redirect URI.
        if (calendarSvcId == ApiConstants.CalendarServiceId.MHelpDesk.id) {
            view?.onSyncMHelpDesk()
        } else {
            getStandardRedirectUri(calendarName, registerSpDTO)
        }
    }

    private fun onRegisterSpFailed(throwable: Throwable) {
        view?.onError(throwable)
    }

    override fun getStandardRedirectUri(calendarName: String, registerSpDTO: RegisterSpDTO) {
        // The lookup uses the svcId returned in registerSpDTO, not the chosen calendar's;
        // calendarName is only carried through for the view.
        disposables.add(calendarManager.getStandardRedirectUri(registerSpDTO.svcId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { standardRedirectUriDTO ->
                            onGetStandardRedirectUriSuccess(calendarName, standardRedirectUriDTO)
                        },
                        { e ->
                            Timber.e(e, "Calendar sync error")
                            onGetStandardRedirectUriFailed(e)
                        }
                ))
    }

    override fun onGetStandardRedirectUriSuccess(calendarName: String, standardRedirectUriDTO: StandardRedirectUriDTO) {
        // Only appRedirectUri from the response reaches the view, together with the calendar name
        // chosen at registration.
        view?.onAuthorize(calendarName, standardRedirectUriDTO.appRedirectUri)
    }

    override fun onGetStandardRedirectUriFailed(throwable: Throwable) {
        view?.onError(throwable)
    }
}
