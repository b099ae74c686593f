/*
 * Helpers for business hours: they read a day's open state and times from a domain Hours list, map
 * screen buttons and days to the per-day fields of HoursOfOperationScreenState, choose error
 * colour and visibility for days flagged in validation, fill in missing times, and render
 * HoursInfo as multi-line text. Days are matched by comparing Hours.day with HoursSelectedDay.day,
 * and times are kept as strings that LocalTime.parse reads. The screen-state helpers only read the
 * state and never change it.
 */
package com.pelvatia.sp.util

import android.view.View
import androidx.annotation.ColorRes
import com.pelvatia.mobile.api.vo.ServiceProviderHoursOfOperation
import com.pelvatia.mobile.api.vo.ServiceProviderHoursOfOperation.Day
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.mybusiness.domain.Hours
import com.pelvatia.sp.feature.mybusiness.domain.HoursInfo
import com.pelvatia.sp.ui.hours.HoursOfOperationScreenState
import com.pelvatia.sp.ui.hours.HoursSelectedDay
import com.pelvatia.sp.ui.hours.HoursSelectionType
import org.threeten.bp.LocalTime

/**
 * Returns at the first entry whose day matches and whose type is set. Later entries for the same
 * day are ignored, and a null list or one with no such entry gives false. map is used only to
 * iterate, and its result is discarded.
 */
fun List<Hours>?.isDayOpen(selectedDay: HoursSelectedDay): Boolean {
    this?.map {
        if (it.day != null && it.day == selectedDay.day && it.hoursType != null) {
            return it.hoursType == "OpenHours" || it.hoursType == "OpenAllDay"
        }
    }
    return false
}

/**
 * Delegates to getHours with openHours true, so it reads startTime.
 */
fun List<Hours>?.getOpenHours(selectedDay: HoursSelectedDay): LocalTime? {
    return getHours(this, selectedDay, true)
}

/**
 * Delegates to getHours with openHours false, so it reads endTime.
 */
fun List<Hours>?.getCloseHours(selectedDay: HoursSelectedDay): LocalTime? {
    return getHours(this, selectedDay, false)
}

/**
 * Parses the first entry for the day whose chosen field (startTime when openHours, endTime
 * otherwise) is non-null. A matching entry with a null field is skipped, so a later entry for the
 * same day can still supply the time. For example, "09:00" parses to 09:00. LocalTime.parse throws
 * on text it cannot read.
 */
private fun getHours(hours: List<Hours>?, selectedDay: HoursSelectedDay, openHours: Boolean): LocalTime? {
    hours?.map {
        val hoursStr = if (openHours) it.startTime else it.endTime
        if (it.day != null && it.day == selectedDay.day && hoursStr != null) {
            return LocalTime.parse(hoursStr)
        }
    }
    return null
}

/**
 * Only the first entry is checked, so a list whose first entry is "OpenAllDay" counts as open all
 * day whatever the other entries say.
 */
fun List<Hours>?.getIsOpenAllDay(): Boolean {
    return if (this == null || this.isEmpty()) {
        false
    } else {
        first().hoursType == "OpenAllDay"
    }
}

/**
 * The list runs Monday through Sunday, and its elements may be null.
 */
fun ServiceProviderHoursOfOperation.days(): List<Day?> {
    return listOf(monday(), tuesday(), wednesday(), thursday(), friday(), saturday(), sunday())
}

/**
 * This method takes a state, a day, and a type (open or close), and returns the Local time that corresponds to it
 */
fun determineLocalTimeFromButtonAndStatus(state: HoursOfOperationScreenState, day: HoursSelectedDay?, status: HoursSelectionType): LocalTime? {
    // Any status other than OPEN reads the closing-time fields. A null day gives null for either
    // status.
    return when (status) {
        HoursSelectionType.OPEN -> {
            when (day) {
                HoursSelectedDay.MONDAY -> state.mondayOpen
                HoursSelectedDay.TUESDAY -> state.tuesdayOpen
                HoursSelectedDay.WEDNESDAY -> state.wednesdayOpen
                HoursSelectedDay.THURSDAY -> state.thursdayOpen
                HoursSelectedDay.FRIDAY -> state.fridayOpen
                HoursSelectedDay.SATURDAY -> state.saturdayOpen
                HoursSelectedDay.SUNDAY -> state.sundayOpen
                null -> null
            }
        }

        else -> {
            when (day) {
                HoursSelectedDay.MONDAY -> state.mondayClosed
                HoursSelectedDay.TUESDAY -> state.tuesdayClosed
                HoursSelectedDay.WEDNESDAY -> state.wednesdayClosed
                HoursSelectedDay.THURSDAY -> state.thursdayClosed
                HoursSelectedDay.FRIDAY -> state.fridayClosed
                HoursSelectedDay.SATURDAY -> state.saturdayClosed
                HoursSelectedDay.SUNDAY -> state.sundayClosed
                null -> null
            }
        }
    }
}

/**
 * Each day's open button, close button and check box all map to that day. Any other id gives null.
 */
fun determineDayFromButton(buttonId: Int): HoursSelectedDay? {
    return when {
        buttonId == R.id.monday_open_button || buttonId == R.id.monday_close_button || buttonId == R.id.hours_monday_check -> HoursSelectedDay.MONDAY
        buttonId == R.id.tuesday_open_button || buttonId == R.id.tuesday_close_button || buttonId == R.id.hours_tuesday_check -> HoursSelectedDay.TUESDAY
        buttonId == R.id.wednesday_open_button || buttonId == R.id.wednesday_close_button || buttonId == R.id.hours_wednesday_check -> HoursSelectedDay.WEDNESDAY
        buttonId == R.id.thursday_open_button || buttonId == R.id.thursday_close_button || buttonId == R.id.hours_thursday_check -> HoursSelectedDay.THURSDAY
        buttonId == R.id.friday_open_button || buttonId == R.id.friday_close_button || buttonId == R.id.hours_friday_check -> HoursSelectedDay.FRIDAY
        buttonId == R.id.saturday_open_button || buttonId == R.id.saturday_close_button || buttonId == R.id.hours_saturday_check -> HoursSelectedDay.SATURDAY
        buttonId == R.id.sunday_open_button || buttonId == R.id.sunday_close_button || buttonId == R.id.hours_sunday_check -> HoursSelectedDay.SUNDAY
        else -> null
    }
}

/**
 * Red only while a validation error is active and this day is among the error days. Otherwise the
 * normal dark text colour is used.
 */
@ColorRes
fun isHourErrorColor(state: HoursOfOperationScreenState, day: HoursSelectedDay): Int {
    return if (state.isValidationError && state.errorDays.contains(day)) R.color.red else R.color.text_color_dark
}

/**
 * Uses the same condition as isHourErrorColor, so the label shows exactly when the hours turn red.
 */
fun getHourErrorLabelVisibility(state: HoursOfOperationScreenState, day: HoursSelectedDay): Int {
    return if (state.isValidationError && state.errorDays.contains(day)) View.VISIBLE else View.GONE
}

/**
 * True only when both the open and close times are present for the day. The when has no else, so a
 * new HoursSelectedDay value needs its own branch here.
 */
fun hoursAreSet(day: HoursSelectedDay, state: HoursOfOperationScreenState): Boolean {
    return when (day) {
        HoursSelectedDay.MONDAY -> state.mondayOpen != null && state.mondayClosed != null
        HoursSelectedDay.TUESDAY -> state.tuesdayOpen != null && state.tuesdayClosed != null
        HoursSelectedDay.WEDNESDAY -> state.wednesdayOpen != null && state.wednesdayClosed != null
        HoursSelectedDay.THURSDAY -> state.thursdayOpen != null && state.thursdayClosed != null
        HoursSelectedDay.FRIDAY -> state.fridayOpen != null && state.fridayClosed != null
        HoursSelectedDay.SATURDAY -> state.saturdayOpen != null && state.saturdayClosed != null
        HoursSelectedDay.SUNDAY -> state.sundayOpen != null && state.sundayClosed != null
    }
}

fun setOpenHours(time: LocalTime?): LocalTime = setHours(time, true)

fun setCloseHours(time: LocalTime?): LocalTime = setHours(time, false)

/**
 * A null time falls back to 09:00 for opening and 17:00 for closing. A given time is returned
 * unchanged.
 */
private fun setHours(time: LocalTime?, isOpen: Boolean): LocalTime {
    return if (time == null) {
        val defaultHour = if (isOpen) 9 else 17
        LocalTime.of(defaultHour, 0)
    } else {
        time
    }
}

/**
 * Null info gives a fixed text. Open all day, judged by the first entry only, gives one line plus
 * the appointments line. Otherwise each entry's line is appended in list order and the
 * appointments line is added last, so a null list yields only that line.
 */
fun HoursInfo?.hoursToString(): String =
    when {
        this == null -> "Unknown Hours"
        this.hours.getIsOpenAllDay() -> "Open 24/7\nAccepts Appointments:\t${acceptsAppointments.asYesOrNo()}"
        else -> {
            (hours?.fold(initial = "") { acc, hour -> acc + getHoursString(hour.day, hour.hoursType, hour.startTime, hour.endTime) } ?: "")
                .let { it + "\nAccepts Appointments:\t${acceptsAppointments.asYesOrNo()}" }
        }
    }

/**
 * An entry without a day or type adds nothing, and an unknown type adds a blank line. For
 * "OpenHours" both times are parsed and then formatted by localTimeToString. A null or unparsable
 * time throws.
 */
private fun getHoursString(day: String?, hoursType: String?, open: String?, close: String?): String {
    return when {
        day == null || hoursType == null -> ""
        hoursType == "Closed" -> "$day:\t$hoursType\n"
        hoursType == "OpenAllDay" -> "$day:\tOpen 24/7\n"
        hoursType == "OpenHours" -> {
            val openTime = localTimeToString(LocalTime.parse(open))
            val closeTime = localTimeToString(LocalTime.parse(close))
            "$day:\t$openTime - $closeTime\n"
        }
        else -> "\n"
    }
}
