package com.norrino.pros.profile.models

import com.norrino.pros.R
import com.norrino.pros.utilities.di.ResourceProvider

// Missing close time falls back to the end of the day (1440 minutes).
fun SectionData.BusinessHours.Hours?.formatCloseMinute(resourceProvider: ResourceProvider) =
    SectionData.BusinessHours.Hours.formatMinute(this?.closeMinute ?: 1440, resourceProvider)

/**
 * Either missing end counts as incomplete, matching when formatHoursRange shows closed.
 */
fun SectionData.BusinessHours.Hours?.isIncomplete(): Boolean {
    return this == null || this.openMinute == null || this.closeMinute == null
}

/**
 * Any missing end shows the day as closed, so the 0 and 1440 fallbacks never reach this range
 * text.
 */
fun SectionData.BusinessHours.Hours?.formatHoursRange(resourceProvider: ResourceProvider): String {
    return if (this == null || this.openMinute == null || this.closeMinute == null) {
        resourceProvider.getString(R.string.closed)
    } else {
        "${formatOpenMinute(resourceProvider)} - ${formatCloseMinute(resourceProvider)}"
    }
}

// Missing open time falls back to the start of the day.
fun SectionData.BusinessHours.Hours?.formatOpenMinute(resourceProvider: ResourceProvider) =
    SectionData.BusinessHours.Hours.formatMinute(this?.openMinute ?: 0, resourceProvider)
