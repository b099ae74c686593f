/*
 * Loads the user's synced calendar and the full calendar list, matches them up, and reports the
 * result to a SyncedCalendarView. getSyncedCalendar starts a chain. It fetches the synced record
 * on the io scheduler and handles it on the ui scheduler. Depending on that record, it then
 * fetches all calendars and looks for the one whose svcId equals the record's serviceId. Both
 * subscriptions go into the inherited disposables, and every callback reaches the view through the
 * nullable view field, so results that arrive after onViewDestroyed are dropped.
 * sendSyncCompleteEvent is separate and only logs an analytics event.
 */
package com.norrino.pros.calendar.views.calendarsync.syncedcalendar

import android.annotation.SuppressLint
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.OpenForTesting
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.ApiConstants.CalendarServiceId
import timber.log.Timber

@OpenForTesting
open class DefaultSyncedCalendarPresenter(
    view: SyncedCalendarView?,
    schedulerProvider: SchedulerProvider
) : DefaultBottomNavigationViewPresenter(view, schedulerProvider), SyncedCalendarPresenter {

    private val calendarManager = ManagerFactory.getInstance().calendarManager

    /**
     * Held apart from the constructor argument so that it can be cleared on destroy. Every
     * callback below reads this field rather than the parameter.
     */
    private var view: SyncedCalendarView? = view

    override fun onViewDestroyed() {
        // Cleared before calling super so that any result arriving later finds a null view and
        // does nothing.
        view = null
        super.onViewDestroyed()
    }

    @SuppressLint("CheckResult")
    override fun getSyncedCalendar() {
        disposables.add(
            calendarManager.getSyncedCalendar().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                { syncedCalendar -> onGetSyncedCalendarSuccess(syncedCalendar) },
                { throwable ->
                    Timber.e(throwable, "Calendar sync error")
                    onGetSyncedCalendarFailed(throwable)
                })
        )
    }

    private fun onGetSyncedCalendarSuccess(syncedCalendar: SyncedCalendarApiModel) {
        // A confirmed sync goes straight to the calendar-list lookup.
        if (syncedCalendar.isConfirmed) {
            getAllCalendars(syncedCalendar)
        } else {
            // An unconfirmed sync that can still take calendars, or that belongs to the listed
            // service id, is told to finish selection and then looks up the list. Any other
            // unconfirmed sync ends here without a list fetch.
            if (syncedCalendar.canHaveAdditionalCalendars() ||
                syncedCalendar.serviceId == CalendarServiceId.MHelpDesk.id
            ) {
                // Must run before getAllCalendars, so that the view's flag is already set when the
                // success callback arrives.
                view?.onSelectCalendarFromList()
                getAllCalendars(syncedCalendar)
            } else {
                view?.onSyncedCalendarNotConfirmed()
            }
        }
    }

    private fun onGetSyncedCalendarFailed(throwable: Throwable) {
        view?.onGetSyncedCalendarFailed(throwable)
    }

    @SuppressLint("CheckResult")
    private fun getAllCalendars(syncedCalendar: SyncedCalendarApiModel) {
        disposables.add(
            calendarManager.getAllCalendars().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                { calendars -> onGetAllCalendarsSuccess(syncedCalendar, calendars) },
                { throwable ->
                    Timber.e(throwable, "Calendar sync error")
                    onGetAllCalendarsFailed(throwable)
                })
        )
    }

    private fun onGetAllCalendarsSuccess(
        syncedCalendar: SyncedCalendarApiModel,
        calendars: List<CalendarApiModel>
    ) {
        // The view is captured once. If it is null, the result is discarded.
        val view = this.view ?: return
        // The first match wins. For example, with serviceId 5 and a list whose svcIds are 3, 5 and
        // 5, the first entry with 5 is used.
        val calendar = calendars.firstOrNull { it.svcId == syncedCalendar.serviceId }
        if (calendar != null) {
            view.onGetSyncedCalendarSuccess(calendar, syncedCalendar)
        } else {
            // A missing match takes the same failure path as a network error, but passes a null
            // throwable.
            view.onGetSyncedCalendarFailed(null)
        }
    }

    private fun onGetAllCalendarsFailed(throwable: Throwable) {
        view?.onGetSyncedCalendarFailed(throwable)
    }

    override fun sendSyncCompleteEvent(svcId: Long) {

        // Maps each known service id to its event text. Any other id yields an empty string.
        val eventString = when (svcId) {
            CalendarServiceId.Google.id -> {
                "Sync Settings: Enable Google Calendar sync complete"
            }
            CalendarServiceId.MHelpDesk.id -> {
                "Sync Settings: mHelpDesk Integration Complete"
            }
            CalendarServiceId.ICloud.id -> {
                "Sync Settings: Enable iCloud sync completed"
            }
            CalendarServiceId.ServiceTitan.id -> {
                "Sync Settings: Enable ServiceTitan sync completed"
            }
            CalendarServiceId.MarketSharp.id -> {
                "Sync Settings: Enable MarketSharp sync completed"
            }
            CalendarServiceId.Office365.id -> {
                "Sync Settings: Enable Office 365 Cal Sync Complete"
            }
            CalendarServiceId.Outlook.id -> {
                "Sync Settings: Enable Outlook.com Cal Sync Complete"
            }
            else -> ""
        }

        // An empty string marks an unknown id, so nothing is logged.
        if (eventString.isNotEmpty()) {
            ManagerFactory.getInstance().eventLogger.event(eventString)
        }
    }
}
