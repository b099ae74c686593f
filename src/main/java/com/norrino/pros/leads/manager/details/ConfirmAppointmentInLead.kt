/*
 * Merges a confirmed appointment into the lead's appointment list, saves the lead and emits the
 * appointment paired with the lead; an appointmentOID of 0 fails the Single with
 * IllegalStateException instead.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import io.reactivex.Single

@Suppress("FunctionName")
internal fun LeadDetailsManager.ConfirmAppointmentInLead(
    lead: SpLead
): (Appointment) -> Single<out Pair<Appointment, SpLead>> =
    ConfirmAppointmentInLead(lead, this)

private class ConfirmAppointmentInLead(
    private val lead: SpLead,
    private val manager: LeadDetailsManager
) : (Appointment) -> Single<out Pair<Appointment, SpLead>> {
    override fun invoke(
        confirmedAppt: Appointment
    ): Single<out Pair<Appointment, SpLead>> {
        return if (confirmedAppt.appointmentOID != 0L) {
            // A calendar event's description and summary, when present, overwrite the
            // appointment's own.
            confirmedAppt.calendarEventDTO?.let {
                confirmedAppt.description = it.description
                confirmedAppt.summary = it.summary
            }
            // replace or append final appointment in lead.appointments
            val appointments = lead.appointments.orEmpty().toMutableList()
            val apptIndex = appointments
                .indexOfFirst { it.appointmentOID == confirmedAppt.appointmentOID }
            // Matching by appointmentOID replaces an existing entry in place; otherwise the
            // appointment is appended at the end.
            if (apptIndex >= 0) appointments[apptIndex] = confirmedAppt else appointments.add(
                confirmedAppt
            )
            lead.appointments = appointments
            // A failing save is swallowed, so the Single still succeeds with the lead already
            // changed in memory.
            runCatching {
                manager.bulkLeadDao.update(lead)
            }
            Single.just(confirmedAppt to lead)
        } else Single.error(IllegalStateException("Appointment not confirmed"))
    }
}
