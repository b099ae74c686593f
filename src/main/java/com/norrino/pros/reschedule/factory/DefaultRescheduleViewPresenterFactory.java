/*
 * Builds the presenter for each reschedule screen, and every call creates a new one. Shared
 * managers and loggers come from ManagerFactory.getInstance(), and each presenter that needs
 * scheduling gets a fresh DefaultSchedulerProvider. Callers supply the view, and where needed the
 * Appointment, SpLead, entity id or NeedsRescheduledViewPresenter. The calendar-day and time
 * pickers take that parent presenter as a dependency. The confirm presenter gets no appointment or
 * SpLead at all, only managers and loggers.
 */
package com.norrino.pros.reschedule.factory;

import com.norrino.library.utils.DefaultSchedulerProvider;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.reschedule.view.alreadyrescheduled.AlreadyRescheduledView;
import com.norrino.pros.reschedule.view.alreadyrescheduled.AlreadyRescheduledViewPresenter;
import com.norrino.pros.reschedule.view.alreadyrescheduled.DefaultAlreadyRescheduledViewPresenter;
import com.norrino.pros.reschedule.view.calendardaypicker.CalendarDayPickerView;
import com.norrino.pros.reschedule.view.calendardaypicker.CalendarDayPickerViewPresenter;
import com.norrino.pros.reschedule.view.calendardaypicker.DefaultCalendarDayPickerViewPresenter;
import com.norrino.pros.reschedule.view.confirm.ConfirmRescheduleView;
import com.norrino.pros.reschedule.view.confirm.ConfirmRescheduleViewPresenter;
import com.norrino.pros.reschedule.view.confirm.DefaultConfirmRescheduleViewPresenter;
import com.norrino.pros.reschedule.view.fork.DefaultRescheduleForkViewPresenter;
import com.norrino.pros.reschedule.view.fork.RescheduleForkView;
import com.norrino.pros.reschedule.view.fork.RescheduleForkViewPresenter;
import com.norrino.pros.reschedule.view.needsrescheduled.DefaultNeedsRescheduledViewPresenter;
import com.norrino.pros.reschedule.view.needsrescheduled.NeedsRescheduledView;
import com.norrino.pros.reschedule.view.needsrescheduled.NeedsRescheduledViewPresenter;
import com.norrino.pros.reschedule.view.timepicker.DefaultTimePickerViewPresenter;
import com.norrino.pros.reschedule.view.timepicker.TimePickerView;
import com.norrino.pros.reschedule.view.timepicker.TimePickerViewPresenter;

/**
 * The class has no fields, so one instance can build presenters for any number of screens.
 */
public class DefaultRescheduleViewPresenterFactory implements RescheduleViewPresenterFactory {
    @Override
    public RescheduleForkViewPresenter createForkViewPresenter(RescheduleForkView view, Appointment appointment, SpLead sp, long entityId) {
        // The arguments are positional, with entityId last after the analytics logger, so they
        // must stay in the constructor's order.
        return new DefaultRescheduleForkViewPresenter(view,
                ManagerFactory.getInstance().getEventLogger(),
                appointment,
                sp,
                ManagerFactory.getInstance().getSegmentAnalyticsLogger(),entityId);
    }

    @Override
    public AlreadyRescheduledViewPresenter createAlreadyRescheduledViewPresenter(AlreadyRescheduledView view, Appointment appointment, SpLead sp) {
        // Dependencies come from both ManagerFactory.getInstance() and
        // ManagerFactory.getInstance(). Keep each one's source unchanged when reordering
        // arguments.
        return new DefaultAlreadyRescheduledViewPresenter(view,
                ManagerFactory.getInstance().getReschedulingManager(),
                ManagerFactory.getInstance().getEventLogger(),
                appointment,
                sp,
                new DefaultSchedulerProvider(),
                ManagerFactory.getInstance().getPaymentManager(),
                ManagerFactory.getInstance().getSegmentAnalyticsLogger(),
                ManagerFactory.getInstance().getSpInfoManager());
    }

    @Override
    public NeedsRescheduledViewPresenter createNeedsRescheduledViewPresenter(NeedsRescheduledView view, Appointment appointment, SpLead sp) {
        // sp.getTaskOid() is read here, at build time, so a null sp throws a NullPointerException
        // before the presenter exists.
        return new DefaultNeedsRescheduledViewPresenter(view,
                ManagerFactory.getInstance().getEventLogger(),
                appointment,
                sp,
                ManagerFactory.getInstance().getNeedsRescheduleManager(),
                sp.getTaskOid(),
                new DefaultSchedulerProvider(),
                ManagerFactory.getInstance().getSpInfoManager(), ManagerFactory.getInstance().getSegmentAnalyticsLogger());
    }

    @Override
    public CalendarDayPickerViewPresenter createCalendarDayPickerViewPresenter(CalendarDayPickerView view, NeedsRescheduledViewPresenter parentPresenter) {
        // Only the view and the parent presenter are passed in, with no managers or scheduler.
        return new DefaultCalendarDayPickerViewPresenter(view, parentPresenter);
    }

    @Override
    public TimePickerViewPresenter createTimePickerViewPresenter(TimePickerView view, Appointment appointment, SpLead sp, NeedsRescheduledViewPresenter parentPresenter) {
        // Here the parent presenter comes second, right after the view. The other constructors
        // take the event logger or reschedule manager in that position.
        return new DefaultTimePickerViewPresenter(view, parentPresenter,
                ManagerFactory.getInstance().getNeedsRescheduleManager(),
                ManagerFactory.getInstance().getReschedulingManager(),
                appointment,
                sp,
                new DefaultSchedulerProvider());
    }

    @Override
    public ConfirmRescheduleViewPresenter createConfirmRescheduleViewPresenter(ConfirmRescheduleView view) {
        // The event logger, needs-reschedule manager and scheduler come first, followed by
        // SpInfoManager and then the analytics logger.
        return new DefaultConfirmRescheduleViewPresenter(view,
                ManagerFactory.getInstance().getEventLogger(),
                ManagerFactory.getInstance().getNeedsRescheduleManager(),
                new DefaultSchedulerProvider(), ManagerFactory.getInstance().getSpInfoManager(), ManagerFactory.getInstance().getSegmentAnalyticsLogger());
    }
}
