/*
 * Defines how presenters for each reschedule screen are built, so callers get them through one
 * shared factory instance instead of constructing them themselves. Most methods take the view plus
 * the appointment and lead the screen acts on. The calendar-day and time picker presenters are
 * also handed a NeedsRescheduledViewPresenter parent, which links picker screens to the flow they
 * feed.
 */
package com.norrino.pros.reschedule.factory

import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.reschedule.view.alreadyrescheduled.AlreadyRescheduledView
import com.norrino.pros.reschedule.view.alreadyrescheduled.AlreadyRescheduledViewPresenter
import com.norrino.pros.reschedule.view.calendardaypicker.CalendarDayPickerView
import com.norrino.pros.reschedule.view.calendardaypicker.CalendarDayPickerViewPresenter
import com.norrino.pros.reschedule.view.confirm.ConfirmRescheduleView
import com.norrino.pros.reschedule.view.confirm.ConfirmRescheduleViewPresenter
import com.norrino.pros.reschedule.view.fork.RescheduleForkView
import com.norrino.pros.reschedule.view.fork.RescheduleForkViewPresenter
import com.norrino.pros.reschedule.view.needsrescheduled.NeedsRescheduledView
import com.norrino.pros.reschedule.view.needsrescheduled.NeedsRescheduledViewPresenter
import com.norrino.pros.reschedule.view.timepicker.TimePickerView
import com.norrino.pros.reschedule.view.timepicker.TimePickerViewPresenter

interface RescheduleViewPresenterFactory {

    /**
     * This is a process-wide slot for the factory. It starts null, so something must assign it
     * before any caller reads it, and because it is a var it can be replaced at runtime.
     */
    object Holder {
        /**
         * JvmStatic exposes the property's getter and setter as static methods on Holder, so Java
         * callers can reach them without going through INSTANCE.
         */
        @JvmStatic
        var instance: RescheduleViewPresenterFactory? = null
    }

    fun createAlreadyRescheduledViewPresenter(view: AlreadyRescheduledView, appointment: Appointment, lead: SpLead): AlreadyRescheduledViewPresenter
    fun createNeedsRescheduledViewPresenter(view: NeedsRescheduledView, appointment: Appointment, lead: SpLead): NeedsRescheduledViewPresenter
    /**
     * Only the fork presenter takes an extra entityId alongside the appointment and lead.
     */
    fun createForkViewPresenter(view: RescheduleForkView, appointment: Appointment, lead: SpLead, entityId: Long): RescheduleForkViewPresenter
    fun createCalendarDayPickerViewPresenter(view: CalendarDayPickerView, parentPresenter: NeedsRescheduledViewPresenter): CalendarDayPickerViewPresenter
    fun createTimePickerViewPresenter(view: TimePickerView, appointment: Appointment, lead: SpLead, parentPresenter: NeedsRescheduledViewPresenter): TimePickerViewPresenter
    /**
     * The confirm presenter gets only its view, with no appointment, lead or parent.
     */
    fun createConfirmRescheduleViewPresenter(view: ConfirmRescheduleView): ConfirmRescheduleViewPresenter
}
