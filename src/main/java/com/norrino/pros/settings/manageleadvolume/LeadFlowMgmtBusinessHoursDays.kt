/*
 * Holds one weekday's business hours as a day number and formatted start and end time strings.
 */
package com.norrino.pros.settings.manageleadvolume

data class LeadFlowMgmtBusinessHoursDays (
    var day: Int? = null,
    var hoursFrom: String? =null,
    var hoursTo: String? = null
)
