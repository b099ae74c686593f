package com.norrino.pros.data

/**
 * An appointment as the accept api answers it: with the response's status and sub-status, which
 * tell why no lead was made when leadId is 0.
 */
open class AppointmentWithResponseStatus : Appointment() {
    var statusId: Int = 0
    var subStatusId: Int = 0
}
