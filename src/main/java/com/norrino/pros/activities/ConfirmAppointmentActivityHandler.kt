/*
 * Declares a single callback for confirming an appointment on a lead.
 */
package com.norrino.pros.activities

import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead

interface ConfirmAppointmentActivityHandler {
  fun confirmAppointment(lead: SpLead, appointment: Appointment)
}
