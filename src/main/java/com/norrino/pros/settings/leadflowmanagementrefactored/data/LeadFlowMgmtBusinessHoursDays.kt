/*
 * Holds one business-hours row keyed by an Int day. It also turns profile business hours into
 * these rows by formatting their start and end minutes as time strings.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.data

import com.norrino.pros.profile.webservice.ProfileBusinessHour
import com.norrino.pros.utilities.ProDateTimeUtils

data class LeadFlowMgmtBusinessHoursDays (var day: Int? = null, var hoursFrom: String? = null, var hoursTo: String? = null)

/**
 * Maps one row per source entry in the same order. An empty list gives an empty list.
 */
fun List<ProfileBusinessHour>.asDomainModel(): List<LeadFlowMgmtBusinessHoursDays>{
    return this.map {
        LeadFlowMgmtBusinessHoursDays(
            day = it.dayOfWeek,
            hoursFrom = ProDateTimeUtils.formatMinutesAsTime(it.startTime),
            hoursTo = ProDateTimeUtils.formatMinutesAsTime(it.endTime)
        )
    }
}
