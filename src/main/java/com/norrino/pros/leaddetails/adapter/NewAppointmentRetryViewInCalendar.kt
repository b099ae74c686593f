/*
 * Makes the banner holder show its retry option, and a retry replays a tap on the new-appointment
 * view-in-calendar button.
 */
package com.norrino.pros.leaddetails.adapter

import com.norrino.pros.databinding.LdSectionAppointmentNewBinding

internal class NewAppointmentRetryViewInCalendar(
    private val holder: LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.Banner1ViewHolder,
    private val binding: LdSectionAppointmentNewBinding
) : () -> Unit {
    override fun invoke() {
        holder.showRetry(NewAppointmentViewInCalendarClick(binding))
    }
}
