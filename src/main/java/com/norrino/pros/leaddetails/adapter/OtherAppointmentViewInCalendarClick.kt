/*
 * Replays a tap on the reusable appointment section's view-in-calendar button, so that button's
 * own click handler runs again.
 */
package com.norrino.pros.leaddetails.adapter

import com.norrino.pros.databinding.LdSectionAppointmentReusableBinding

internal class OtherAppointmentViewInCalendarClick(private val binding: LdSectionAppointmentReusableBinding) :
    () -> Unit {
    override fun invoke() {
        binding.viewInCalendarButton.performClick()
    }
}
