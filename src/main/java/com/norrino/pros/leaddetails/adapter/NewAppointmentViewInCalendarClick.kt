/*
 * Replays a tap on the new-appointment section's view-in-calendar button, so that button's own
 * click handler runs again.
 */
package com.norrino.pros.leaddetails.adapter

import com.norrino.pros.databinding.LdSectionAppointmentNewBinding

internal class NewAppointmentViewInCalendarClick(private val binding: LdSectionAppointmentNewBinding) :
    () -> Unit {
    override fun invoke() {
        binding.viewInCalendarButton.performClick()
    }
}
