/*
 * Switches the banner holder into its progress state with the confirming-appointment message, then
 * hands the appointment to the holder's listener.
 */
package com.norrino.pros.leaddetails.adapter

import com.norrino.pros.R
import com.norrino.pros.data.Appointment

internal class NewAppointmentConfirmAction(
    private val holder: LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.Banner1ViewHolder,
    private val appointment: Appointment?
) : () -> Unit {
    override fun invoke() {
        holder.toggleProgress(true, R.string.confirming_appointment)
        // The appointment may be null and is passed on as it is.
        holder.listener.scheduleHAPayReminderNotification(appointment)
    }
}
