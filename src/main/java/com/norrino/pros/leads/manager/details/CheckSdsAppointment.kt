/*
 * Checks the result of an accept call: a result whose leadId is positive passes through as an
 * Appointment, and any other result fails the Single with AcceptSdsError.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.Appointment
import com.norrino.pros.data.AppointmentWithResponseStatus
import io.reactivex.Single

internal object CheckSdsAppointment : (AppointmentWithResponseStatus) -> Single<out Appointment> {
    override fun invoke(apptWithStatus: AppointmentWithResponseStatus): Single<out Appointment> =
        when {
            apptWithStatus.leadId > 0L -> {
                Single.just(apptWithStatus)
            }
            // else if leadId = 0, check response from 'accept' api
            apptWithStatus.subStatusId == 3 -> Single.error(
                LeadDetailsManager.AcceptSdsError(
                    apptWithStatus.subStatusId
                )
            )
            // Sub-statuses 3 and 10 carry their own id into AcceptSdsError; every other sub-status
            // is reported as 0, so the error holds only 3, 10 or 0.
            apptWithStatus.subStatusId == 10 -> Single.error(
                LeadDetailsManager.AcceptSdsError(
                    apptWithStatus.subStatusId
                )
            )
            else -> Single.error(LeadDetailsManager.AcceptSdsError(0))
        }

}
