/*
 * Lets the presenter enable or disable the sheet's add or save button.
 */
package com.norrino.pros.postcall

interface NextStepsAppointmentReminderView {
    fun setAddAppointmentReminderEnabled(enabled: Boolean)
}
