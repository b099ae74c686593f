/*
 * Declares the factory that creates the main calendar presenter and each calendar-sync presenter
 * from its view, and keeps one shared instance in the companion object. getInstance lazily creates
 * a DefaultCalendarPresenterFactory the first time it is asked. Tests swap in their own
 * implementation with setInstanceForTesting, and cleanUpForTesting clears it and builds a fresh
 * default.
 */
package com.norrino.pros.calendar.factory

import com.norrino.pros.calendar.views.calendar.CalendarPresenter
import com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar.EditSyncedCalendarPresenter
import com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar.EditSyncedCalendarView
import com.norrino.pros.calendar.views.calendarsync.help.CalendarSyncHelpPresenter
import com.norrino.pros.calendar.views.calendarsync.help.CalendarSyncHelpView
import com.norrino.pros.calendar.views.calendarsync.list.CalendarSyncListPresenter
import com.norrino.pros.calendar.views.calendarsync.list.CalendarSyncListView
import com.norrino.pros.calendar.views.calendarsync.syncedcalendar.SyncedCalendarPresenter
import com.norrino.pros.calendar.views.calendarsync.syncedcalendar.SyncedCalendarView
import com.norrino.pros.settings.CalendarView
import com.norrino.pros.utilities.di.ResourceProvider
import org.joda.time.LocalDate

interface CalendarPresenterFactory {
    /**
     * Besides the view, the main calendar presenter needs a resource provider and the date to
     * start from. The sync presenters need only their view.
     */
    fun createCalendarPresenter(
        view: CalendarView,
        resourceProvider: ResourceProvider,
        currentDate: LocalDate
    ): CalendarPresenter

    fun createCalendarSyncListPresenter(view: CalendarSyncListView): CalendarSyncListPresenter
    fun createSyncedCalendarPresenter(view: SyncedCalendarView): SyncedCalendarPresenter
    fun createCalendarSyncHelpPresenter(view: CalendarSyncHelpView): CalendarSyncHelpPresenter
    fun createEditSyncedCalendarPresenter(view: EditSyncedCalendarView): EditSyncedCalendarPresenter

    /**
     * Singleton
     */
    companion object Holder {
        /**
         * Null until the first getInstance call, and again after a test reset.
         */
        private var instance: CalendarPresenterFactory? = null
        /**
         * Returns the test override if one was set. Otherwise it creates the default once and
         * reuses it on later calls.
         */
        fun getInstance(): CalendarPresenterFactory {
            if (instance == null) {
                instance = DefaultCalendarPresenterFactory()
            }
            return instance as CalendarPresenterFactory
        }

        fun setInstanceForTesting(newInstance: CalendarPresenterFactory?) {
            synchronized(this) { instance = newInstance }
        }

        /**
         * Resets the instance so that each unit test gets a freshly created CalendarPresenterFactory.
         */
        fun cleanUpForTesting() {
            // Clearing first forces getInstance to build a new default, so no override set by an
            // earlier test survives.
            setInstanceForTesting(null)
            getInstance()
        }
    }
}
