/*
 * Extension functions on a nullable Hours render its open and close minutes as text through
 * Hours.formatMinute, or as the closed string when data is missing.
 */
@file:JvmName("ProfileModelKt")

package com.norrino.pros.profile.models

import com.norrino.pros.R
import com.norrino.pros.profile.models.SectionData.BusinessHours.Hours
import com.norrino.pros.utilities.di.ResourceProvider

fun Hours?.minuteRangeAsString(resourceProvider: ResourceProvider): String =
    when {
        // Null hours or either missing minute means closed, the same test isClosed uses.
        this == null || openMinute == null || closeMinute == null
        -> resourceProvider.getString(R.string.closed)
        else -> "${openingTimeAsString(resourceProvider)} - ${closingTimeAsString(resourceProvider)}"
    }

/**
 * A null receiver or null openMinute formats minute 0.
 */
fun Hours?.openingTimeAsString(resourceProvider: ResourceProvider): String =
    Hours.formatMinute(this?.openMinute ?: 0, resourceProvider)

/**
 * A missing closing minute falls back to the 24/7 closing constant.
 */
fun Hours?.closingTimeAsString(resourceProvider: ResourceProvider): String =
    Hours.formatMinute(this?.closeMinute ?: DayOfWeek.TWENTY_FOUR_SEVEN_CLOSING_TIME_MINUTES, resourceProvider)

fun Hours?.isClosed(): Boolean = this == null || openMinute == null || closeMinute == null
