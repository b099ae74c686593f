
/*
 * Converts response-time values between hours and minutes according to their TimeType and formats
 * them as localized text. Each text function first converts to minutes. Below 60 minutes it uses
 * the pluralized minutes string. Otherwise it shows whole hours, followed by any leftover whole
 * minutes. The TimeDtoVariation2 functions handle the pro and competitor values, and the TimeDto
 * functions handle a single value.
 */
package com.norrino.pros.insights

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.insights.network.TimeType
import com.norrino.pros.insights.variation2.details.TimeDto
import com.norrino.pros.insights.variation2.details.TimeDtoVariation2
import com.norrino.pros.utilities.di.ResourceProvider

/**
 * Minutes become fractional hours, so 90 minutes gives 1.5. The when expression lists HOURS and
 * MINUTES with no else branch.
 */
fun TimeDtoVariation2.toProHours() =  when (this.type) {
    TimeType.HOURS -> this.proTime
    TimeType.MINUTES -> this.proTime / 60
}

/**
 * Hours scale up to minutes, so 1.5 hours gives 90.
 */
fun TimeDtoVariation2.toProMinutes(): Float  = when (this.type) {
    TimeType.HOURS -> this.proTime * 60
    TimeType.MINUTES -> this.proTime
}

/**
 * Same conversion as toProHours, applied to competitorTime.
 */
fun TimeDtoVariation2.toCompetitorHours(): Float =  when (this.type) {
    TimeType.HOURS -> this.competitorTime
    TimeType.MINUTES -> this.competitorTime / 60
}

/**
 * Same conversion as toProMinutes, applied to competitorTime.
 */
fun TimeDtoVariation2.toCompetitorMinutes(): Float  = when (this.type) {
    TimeType.HOURS -> this.competitorTime * 60
    TimeType.MINUTES -> this.competitorTime
}

/**
 * Same hour conversion as above, applied to the single time field.
 */
fun TimeDto.toHours()=  when (this.type) {
    TimeType.HOURS -> this.time
    TimeType.MINUTES -> this.time / 60
}

fun TimeDto.toMinutes(): Float = when (this.type) {
    TimeType.HOURS -> this.time * 60
    TimeType.MINUTES -> this.time
}

/**
 * Under one hour the count is truncated, so 45.9 minutes shows the plural for 45.
 */
fun TimeDtoVariation2.proTimeText(resourceProvider: ResourceProvider) =
    if (this.toProMinutes() < 60f) {
        "${
            resourceProvider.getQuantityString(
                R.plurals.response_time_text_minutes,
                this.toProMinutes().toInt(),
                this.toProMinutes().toInt()
            )
        }"
    } else {
        // The value is truncated to whole hours, so 150 minutes gives hours 2 and minute 30.
        val hours = (this.toProMinutes().toDouble() / 60).toInt()
        val minute = this.toProMinutes() % 60
        buildString {
            val hoursText =
                when (this@proTimeText.toProHours()) {
                    1f -> resourceProvider.getFormattedString(
                        R.string.response_time_text_hour,
                        this@proTimeText.toProHours().toInt()
                    )
                    else -> resourceProvider.getFormattedString(
                        R.string.response_time_text_hours,
                        hours
                    )
                }
            append(hoursText)

            // A leftover under one whole minute is dropped, so 120.5 minutes shows only the hours
            // text.
            if (minute.toInt() != 0) {
                append(
                    " ${
                        resourceProvider.getQuantityString(
                            R.plurals.response_time_text_minutes,
                            minute.toInt(),
                            minute.toInt()
                        )
                    }"
                )
            }
        }
    }

/**
 * Same rules as proTimeText, applied to the competitor time.
 */
fun TimeDtoVariation2.competitorTimeText(resourceProvider: ResourceProvider) =
    if (this.toCompetitorMinutes() < 60f) {
        "${
            resourceProvider.getQuantityString(
                R.plurals.response_time_text_minutes,
                this.toCompetitorMinutes().toInt(),
                this.toCompetitorMinutes().toInt()
            )
        }"
    } else {
        val hours = (this.toCompetitorMinutes().toDouble() / 60).toInt()
        val minute = this.toCompetitorMinutes() % 60
        buildString {

            val hoursText =
                when (this@competitorTimeText.toCompetitorHours()) {
                    1f -> resourceProvider.getFormattedString(
                        R.string.response_time_text_hour,
                        this@competitorTimeText.toCompetitorHours().toInt()
                    )
                    else -> resourceProvider.getFormattedString(
                        R.string.response_time_text_hours,
                        hours
                    )
                }
            append(hoursText)

            if (minute.toInt() != 0) {
                append(
                    " ${
                        resourceProvider.getQuantityString(
                            R.plurals.response_time_text_minutes,
                            minute.toInt(),
                            minute.toInt()
                        )
                    }"
                )
            }
        }
    }

/**
 * Same formatting rules for a single TimeDto.
 */
fun TimeDto.timeText(resourceProvider: ResourceProvider) =
    if (this.toMinutes() < 60f) {
        "${
            resourceProvider.getQuantityString(
                R.plurals.response_time_text_minutes,
                this.toMinutes().toInt(),
                this.toMinutes().toInt()
            )
        }"
    } else {
        val hours = (this.toMinutes().toDouble() / 60).toInt()
        val minute = this.toMinutes() % 60
        buildString {

            val hoursText =
                when (this@timeText.toHours()) {
                    1f -> resourceProvider.getFormattedString(
                        R.string.response_time_text_hour,
                        this@timeText.toHours().toInt()
                    )
                    else -> resourceProvider.getFormattedString(
                        R.string.response_time_text_hours,
                        hours
                    )
                }
            append(hoursText)

            if (minute.toInt() != 0) {
                append(
                    " ${
                        resourceProvider.getQuantityString(
                            R.plurals.response_time_text_minutes,
                            minute.toInt(),
                            minute.toInt()
                        )
                    }"
                )
            }
        }
    }
