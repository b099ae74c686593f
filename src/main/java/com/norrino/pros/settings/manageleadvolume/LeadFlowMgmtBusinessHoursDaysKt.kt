/*
 * Maps profile business hours one-to-one, in order, into day rows, formatting each start and end
 * time with ProDateTimeUtils.formatMinutesAsTime.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.ProfileBusinessHour
import com.norrino.pros.utilities.ProDateTimeUtils

/**
 * An empty list yields an empty list.
 */
fun List<ProfileBusinessHour>.toBusinessHoursDays() =
    map { businessHr ->
        LeadFlowMgmtBusinessHoursDays(
            day = businessHr.dayOfWeek,
            hoursFrom = ProDateTimeUtils.formatMinutesAsTime(businessHr.startTime),
            hoursTo = ProDateTimeUtils.formatMinutesAsTime(businessHr.endTime)
        )
    }
