/*
 * Commands the presenter sends back to switch pages and enable adding.
 */
package com.norrino.pros.postcall

import org.joda.time.DateTime

interface NextStepsReminderView {
    /**
     * A null time opens the picker in add mode.
     */
    fun showCustomReminderPicker(dayAndTime: DateTime? = null)

    fun backOutOfCustomReminderPicker()

    fun setAddReminderEnabled(enabled: Boolean)
}
