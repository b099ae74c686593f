/*
 * Makes the banner holder show its retry option, and a retry replays a tap on the reusable
 * section's view-in-calendar button.
 */
package com.norrino.pros.leaddetails.adapter

import com.norrino.pros.databinding.LdSectionAppointmentReusableBinding

internal class OtherAppointmentRetryViewInCalendar(
    private val holder: LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.Banner1ViewHolder,
    private val binding: LdSectionAppointmentReusableBinding
) : () -> Unit {
    override fun invoke() {
        holder.showRetry(OtherAppointmentViewInCalendarClick(binding))
    }
}
