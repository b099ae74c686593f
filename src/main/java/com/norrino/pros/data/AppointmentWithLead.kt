/*
 * Presents an Appointment, plus an optional lead, as a CalendarBlock. Its id, dates, block type
 * and modifiability are read live from the wrapped appointment.
 */
package com.norrino.pros.data

import java.util.Date

/**
Wrapper for an Appointment and the associated lead.
 */
class AppointmentWithLead(var appointment: Appointment, var lead:SpLead?) : CalendarBlock() {
    override fun getId(): Long = appointment.appointmentOID

    /**
     * Each getter ignores its backing field, so assigning to these properties never changes what
     * is read back.
     */
    override var eventEndDate: Date? = null
        get() = appointment.eventEndDate

    override var eventStartDate: Date? = null
        get() = appointment.eventStartDate

    override var blockType: CalendarBlockType = CalendarBlockType.NOT_AVAILABLE
        get() = appointment.blockType

    override fun isModifiable(): Boolean = appointment.isModifiable()
}
