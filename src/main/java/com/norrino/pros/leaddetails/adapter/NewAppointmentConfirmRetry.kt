/*
 * Makes the banner holder show its retry option, and a retry replays a tap on the new-appointment
 * confirm button.
 */
package com.norrino.pros.leaddetails.adapter

import com.norrino.pros.databinding.LdSectionAppointmentNewBinding

internal class NewAppointmentConfirmRetry(
    private val holder: LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.Banner1ViewHolder,
    private val binding: LdSectionAppointmentNewBinding
) : () -> Unit {
    override fun invoke() {
        // A new click callback is built each time this runs.
        holder.showRetry(NewAppointmentConfirmClick(binding))
    }
}
