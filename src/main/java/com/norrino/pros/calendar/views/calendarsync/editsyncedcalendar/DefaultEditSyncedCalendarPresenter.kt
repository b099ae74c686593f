/*
 * Runs the edit-synced-calendar screen. It loads or saves a synced calendar's instances through
 * CalendarManager on the io scheduler and hands each result to the view on the ui scheduler. An
 * unconfirmed calendar is finished automatically: one instance is picked, marked isSelectedForHA
 * and primary, and saved, and a "Select" analytics event may be logged. Switching accounts chains
 * unregisterSp, registerSp and getStandardRedirectUri, with each step started from the success
 * callback of the one before it. Every subscription is added to disposables, and the view is
 * nulled on destruction so that late callbacks are dropped.
 */
package com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.CalendarInstanceApiModel
import com.norrino.pros.calendar.webservice.StandardRedirectUriDTO
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.ApiConstants
import timber.log.Timber

class DefaultEditSyncedCalendarPresenter(
    view: EditSyncedCalendarView?,
    schedulerProvider: SchedulerProvider
) : DefaultBottomNavigationViewPresenter(view, schedulerProvider), EditSyncedCalendarPresenter {

    /**
     * Taken once from the ManagerFactory singleton when the presenter is built.
     */
    private val calendarManager: CalendarManager = ManagerFactory.getInstance().calendarManager
    /**
     * Kept as a nullable field so that onViewDestroyed can clear it; every callback goes through
     * view?. and does nothing after that.
     */
    private var view: EditSyncedCalendarView? = view

    override fun onViewDestroyed() {
        this.view = null
        super.onViewDestroyed()
    }

    override fun selectCalendarInstances(
        syncedCalendar: SyncedCalendarApiModel,
        calendars: List<CalendarInstanceApiModel>
    ) {
        // User-driven saves pass false, so no analytics event is logged, and an unconfirmed
        // syncedCalendar is sent back to finishSync after the save.
        selectCalendarInstances(syncedCalendar, calendars, false)
    }

    private fun selectCalendarInstances(
        syncedCalendar: SyncedCalendarApiModel,
        calendars: List<CalendarInstanceApiModel>,
        isFinishingSync: Boolean
    ) {
        // The success callback ignores whatever the call emits and forwards the calendars list
        // that was passed in.
        disposables.add(
            calendarManager.run {
                selectCalendarInstances(calendars)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onGetCalendarInstanceListSuccess(syncedCalendar, calendars, isFinishingSync)

            }, { error ->
                Timber.e(error, "Calendar sync error")
                // A failed save is reported the same way as a failed load.
                onGetCalendarInstanceListFailed()
            })
        )
    }

    override fun useDifferentAccount(calendar: CalendarApiModel) {
        // Unregistering comes first; because the calendar is non-null, disableSync then registers
        // it instead of reporting disable success.
        disableSync(calendar)
    }

    override fun getCalendarInstanceList(syncedCalendar: SyncedCalendarApiModel) {
        disposables.add(
            calendarManager.run {
                getCalendarInstanceList()
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ calendars ->
                onGetCalendarInstanceListSuccess(syncedCalendar, calendars, false)

            }, { error ->
                Timber.e(error, "Calendar sync error")
                onGetCalendarInstanceListFailed()
            })
        )
    }

    private fun onGetCalendarInstanceListSuccess(
        syncedCalendar: SyncedCalendarApiModel,
        calendars: List<CalendarInstanceApiModel>,
        isFinishingSync: Boolean
    ) {
        // Only the automatic finish path logs a "Select ..." event.
        if (isFinishingSync) {
            //Event - Sync Settings
            sendSyncedAdditionalCalendarEvent(syncedCalendar.serviceId)
        }

        // Suppose isConfirmed is false and isFinishingSync is false: finishSync saves with true,
        // which comes back here and takes the view branch, so the automatic save runs only once.
        if (syncedCalendar.isConfirmed || isFinishingSync) {
            view?.run {
                // A finished mHelpDesk sync gets its own view callback instead of the instance
                // list.
                if (isFinishingSync && syncedCalendar.serviceId == ApiConstants.CalendarServiceId.MHelpDesk.id) {
                    onFinishedMHelpDeskSync()
                } else {
                    onGetCalendarInstanceListSuccess(calendars, isFinishingSync)
                }
            }

        } else {
            finishSync(syncedCalendar, calendars)
        }
    }

    private fun sendSyncedAdditionalCalendarEvent(svcId: Long) {
        // Service ids without an entry, such as MHelpDesk, ServiceTitan and MarketSharp, give an
        // empty string and are not logged.
        val event = when (svcId) {
            ApiConstants.CalendarServiceId.Google.id -> "Sync Settings: Select Google Calendar"
            ApiConstants.CalendarServiceId.ICloud.id -> "Sync Settings: Select iCloud Calendar"
            ApiConstants.CalendarServiceId.Office365.id -> "Sync Settings: Select Office 365 Cal Sync Start"
            ApiConstants.CalendarServiceId.Outlook.id -> "Sync Settings: Select Outlook.com Calendar"
            else -> ""
        }

        if (event.isNotEmpty()) {
            ManagerFactory.getInstance().eventLogger.event(event)
        }
    }

    /**
     * Finishes the sync of an unconfirmed calendar automatically, without the user
     * needing to select a calendar.
     */
    private fun finishSync(syncedCalendar: SyncedCalendarApiModel, calendars: List<CalendarInstanceApiModel>) {
        // Services that can have additional calendars are checked before the MHelpDesk id.
        if (syncedCalendar.canHaveAdditionalCalendars()) {
            finishAdditionalCalendarsSync(syncedCalendar, calendars)
        } else if (syncedCalendar.serviceId == ApiConstants.CalendarServiceId.MHelpDesk.id) {
            finishMHelpDeskSync(syncedCalendar)
        } else {
            // Any other unconfirmed service cannot be finished automatically, so the view is told
            // the load failed.
            view?.onGetCalendarInstanceListFailed()
        }
    }

    private fun finishAdditionalCalendarsSync(
        syncedCalendar: SyncedCalendarApiModel,
        calendars: List<CalendarInstanceApiModel>
    ) {
        //Look for the default calendar, otherwise select a writable calendar
        var selectedCalendar = calendars.firstOrNull { it.isPrimary }
        // A primary instance wins; otherwise the first owned or writable one is taken. For
        // example, [A read-only, C owned] picks C, and [A writable, B primary] picks B.
        if (selectedCalendar == null) {
            selectedCalendar = calendars.firstOrNull { it.isOwnedBySp || it.isWritableBySp }
        }

        //Copy this calendar and confirm and make primary
        val selectedCalendarCopy = selectedCalendar?.copy(isSelectedForHA = true, isPrimary = true)

        // This is null when the list is empty or no instance is primary, owned or writable.
        if (selectedCalendarCopy != null) {
            // The replacement compares by identity (===), so only the chosen object is swapped,
            // even if another element is equal by value; size and order are kept.
            selectCalendarInstances(
                syncedCalendar,
                calendars.map { if (it === selectedCalendar) selectedCalendarCopy else it },
                true
            )
        } else {
            view?.onGetCalendarInstanceListFailed()
        }
    }

    private fun finishMHelpDeskSync(syncedCalendar: SyncedCalendarApiModel) {
        // mHelpDesk has no instance list to choose from, so a single instance is built with the
        // spId string as its first argument.
        val spId = syncedCalendar.spId.toString()
        val calendarCopy = CalendarInstanceApiModel(spId, isSelectedForHA = true, isPrimary = true)
        selectCalendarInstances(syncedCalendar, listOf(calendarCopy), true)
    }

    override fun onGetCalendarInstanceListFailed() {
        view?.onGetCalendarInstanceListFailed()
    }

    /**
     * This is reached only from onRegisterSpSuccess, as the last step of switching accounts.
     */
    private fun getStandardRedirectUri(svcId: Long) {
        disposables.add(
            calendarManager.run {
                getStandardRedirectUri(svcId)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ dto ->
                onGetStandardRedirectUriSuccess(dto)

            }, { error ->
                Timber.e(error, "Calendar sync error")
                onGetStandardRedirectUriFailed()
            })
        )
    }

    override fun onGetStandardRedirectUriSuccess(standardRedirectUriDTO: StandardRedirectUriDTO) {
        view?.onGetStandardRedirectUriSuccess(standardRedirectUriDTO)
    }

    override fun onGetStandardRedirectUriFailed() {
        view?.onGetStandardRedirectUriFailed()
    }

    override fun disableSync() {
        // A null calendar means: unregister only, then report disable success.
        disableSync(null)
    }

    private fun disableSync(calendar: CalendarApiModel?) {
        disposables.add(
            calendarManager
                .unregisterSp()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The same unregister call serves both a plain disable and an account switch.
                    if (calendar != null) {
                        registerSp(calendar)
                    } else {
                        onDisableSyncSuccess()
                    }

                }, { error ->
                    Timber.e(error, "Disable sync error")
                    // The error is only logged; the view gets no details.
                    onDisableSyncFailed()
                })
        )
    }

    override fun registerSp(calendar: CalendarApiModel) {
        disposables.add(
            calendarManager
                .registerSp(calendar)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The svcId of the calendar just registered picks which service's redirect URI
                    // is fetched.
                    onRegisterSpSuccess(calendar.svcId)

                }, { error ->
                    Timber.e(error, "Calendar sync error")
                    onRegisterSpFailed(error)
                })
        )
    }

    override fun onRegisterSpSuccess(svcId: Long) {
        getStandardRedirectUri(svcId)
    }

    override fun onRegisterSpFailed(throwable: Throwable) {
        // A registration failure is shown as a redirect-URI failure; the throwable is ignored
        // here.
        view?.onGetStandardRedirectUriFailed()
    }

    override fun onDisableSyncSuccess() {
        view?.onDisableSyncSuccess()
    }

    override fun sendDisableSyncEvent(svcId: Long) {
        // All seven service ids listed here have a disable event; any other id gives an empty
        // string and nothing is logged.
        val event = when (svcId) {
            ApiConstants.CalendarServiceId.Google.id -> "Sync Settings: Disable Google Calendar sync complete"
            ApiConstants.CalendarServiceId.MHelpDesk.id -> "Sync Settings: Remove mHelpDesk Calendar"
            ApiConstants.CalendarServiceId.ICloud.id -> "Sync Settings: Disable iCloud sync completed"
            ApiConstants.CalendarServiceId.ServiceTitan.id -> "Sync Settings: Disable ServiceTitan sync completed"
            ApiConstants.CalendarServiceId.MarketSharp.id -> "Sync Settings: Disable MarketSharp sync completed"
            ApiConstants.CalendarServiceId.Office365.id -> "Sync Settings: Disable Office 365 Cal sync complete"
            ApiConstants.CalendarServiceId.Outlook.id -> "Sync Settings: Disable Outlook.com Cal Sync Complete"
            else -> ""
        }

        if (event.isNotEmpty()) {
            ManagerFactory.getInstance().eventLogger.event(event)
        }
    }

    override fun onDisableSyncFailed() {
        view?.onDisableSyncFailed()
    }
}
