/*
 * Supplies the production presenters for the calendar screens by wiring each one to its
 * dependencies. Managers and loggers are read from the ManagerFactory singleton at the moment each
 * presenter is built. Scheduler and coroutine providers are new instances on every call. Each
 * create method returns a new presenter and nothing is cached here;
 * CalendarPresenterFactory.getInstance is what makes one factory shared.
 */
package com.norrino.pros.calendar.factory

import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.calendar.views.calendar.CalendarPresenter
import com.norrino.pros.calendar.views.calendar.DefaultCalendarPresenter
import com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar.DefaultEditSyncedCalendarPresenter
import com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar.EditSyncedCalendarPresenter
import com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar.EditSyncedCalendarView
import com.norrino.pros.calendar.views.calendarsync.help.CalendarSyncHelpPresenter
import com.norrino.pros.calendar.views.calendarsync.help.CalendarSyncHelpView
import com.norrino.pros.calendar.views.calendarsync.help.DefaultCalendarSyncHelpPresenter
import com.norrino.pros.calendar.views.calendarsync.list.CalendarSyncListPresenter
import com.norrino.pros.calendar.views.calendarsync.list.CalendarSyncListView
import com.norrino.pros.calendar.views.calendarsync.list.DefaultCalendarSyncListPresenter
import com.norrino.pros.calendar.views.calendarsync.syncedcalendar.DefaultSyncedCalendarPresenter
import com.norrino.pros.calendar.views.calendarsync.syncedcalendar.SyncedCalendarPresenter
import com.norrino.pros.calendar.views.calendarsync.syncedcalendar.SyncedCalendarView
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.CalendarView
import com.norrino.pros.utilities.DefaultCoroutineProvider
import com.norrino.pros.utilities.di.ResourceProvider
import org.joda.time.LocalDate

class DefaultCalendarPresenterFactory : CalendarPresenterFactory {
    /**
     * Passes the whole ManagerFactory instance and also several managers read from it: lead
     * details, calendar, event logger, payment and segment analytics. resourceProvider and
     * currentDate come straight from the caller. The arguments are positional, so their order must
     * match DefaultCalendarPresenter's constructor.
     */
    override fun createCalendarPresenter(
        view: CalendarView,
        resourceProvider: ResourceProvider,
        currentDate: LocalDate
    ): CalendarPresenter {
        return DefaultCalendarPresenter(
            ManagerFactory.Util.getInstance(),
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            ManagerFactory.Util.getInstance().leadDetailsManager,
            ManagerFactory.Util.getInstance().calendarManager,
            resourceProvider,
            ManagerFactory.Util.getInstance().eventLogger,
            currentDate,
            ManagerFactory.Util.getInstance().paymentManager,
            ManagerFactory.Util.getInstance().segmentAnalyticsLogger
        )
    }

    /**
     * Only the sync list presenter gets the calendar manager. Its view argument comes last, while
     * the other sync presenters take the view first.
     */
    override fun createCalendarSyncListPresenter(view: CalendarSyncListView): CalendarSyncListPresenter {
        return DefaultCalendarSyncListPresenter(
            DefaultSchedulerProvider(),
            ManagerFactory.Util.getInstance().calendarManager,
            view
        )
    }

    /**
     * The synced-calendar, help and edit presenters each take just their view and a fresh
     * DefaultSchedulerProvider. They reach no managers through this factory.
     */
    override fun createSyncedCalendarPresenter(view: SyncedCalendarView): SyncedCalendarPresenter {
        return DefaultSyncedCalendarPresenter(view, DefaultSchedulerProvider())
    }

    override fun createCalendarSyncHelpPresenter(view: CalendarSyncHelpView): CalendarSyncHelpPresenter {
        return DefaultCalendarSyncHelpPresenter(view, DefaultSchedulerProvider())
    }

    override fun createEditSyncedCalendarPresenter(view: EditSyncedCalendarView): EditSyncedCalendarPresenter {
        return DefaultEditSyncedCalendarPresenter(view, DefaultSchedulerProvider())
    }
}
