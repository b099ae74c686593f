/*
 * Holds a nullable list of pipeline views together with two mutable integer counts for leads and
 * unconfirmed appointments.
 */
package com.norrino.pros.leads.model

internal data class LeadListFromDB(
    var loadedLeads: List<PipelineView>?,
    var leadCount: Int,
    var unconfirmedAppointmentCount: Int
)
