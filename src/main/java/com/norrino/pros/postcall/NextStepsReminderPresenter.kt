/*
 * Callbacks the reminder sheet sends on each tap or picker change. Most of them carry the
 * no-answer flag taken from the sheet's data, so one presenter can tell the two variants apart.
 */
package com.norrino.pros.postcall

import org.joda.time.DateTime

interface NextStepsReminderPresenter {
    fun onNextStepsReminderSelected(isNoAnswerVariant: Boolean, reminder: Reminder)

    fun onNextStepsReminderMessage(isNoAnswerVariant: Boolean)

    /**
     * selected is true only when the picker holds a full day and time.
     */
    fun onNextStepsCustomReminderDayAndTimeChanged(selected: Boolean)

    fun onNextStepsCustomReminderAdd(isNoAnswerVariant: Boolean, dayAndTime: DateTime)

    fun onNextStepsReminderClose(isNoAnswerVariant: Boolean)

    fun onNextStepsCustomReminderClose(isNoAnswerVariant: Boolean)

    fun onNextStepsReminderBack(isNoAnswerVariant: Boolean)

    fun onNextStepsCustomReminderBack(isNoAnswerVariant: Boolean)

    fun onNextStepsEditCustomReminderClose()

    fun onNextStepsCustomReminderDelete()

    fun onNextStepsCustomReminderUpdate(isNoAnswerVariant: Boolean, dayAndTime: DateTime)

    /**
     * Sent during view setup when the sheet data carries an existing reminder.
     */
    fun onNextStepsCustomReminderEdit(dayAndTime: DateTime)

}
