/*
 * Receives user events from the appointment reminder sheet; isEdit is true when the sheet was
 * opened with an existing reminder.
 */
package com.norrino.pros.postcall

import org.joda.time.DateTime

interface NextStepsAppointmentReminderPresenter {
    fun onNextStepsAppointmentReminderBack(isEdit: Boolean)
    fun onNextStepsAppointmentReminderClose(isEdit: Boolean)
    fun onNextStepsAppointmentReminderDayAndTimeChanged(selected: Boolean)
    fun onNextStepsAppointmentReminderDelete()
    fun onNextStepsAppointmentReminderAdd(dayAndTime: DateTime, isEdit: Boolean)
}
