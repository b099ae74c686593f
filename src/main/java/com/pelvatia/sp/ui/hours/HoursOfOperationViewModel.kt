/*
 * Builds the hours screen's view model from hoursOfOperationScreenState in one pass, filling the
 * same seven fields for each day. Those fields are the two times as text, a time colour, and
 * visibilities for the times, the closed label and the error label. The time text, colour and
 * error visibility come from shared util helpers, so this function only chooses which inputs they
 * see. Open-all-day overrides each day's own status for what is shown, while the per-day open
 * flags still pass through unchanged.
 */
package com.pelvatia.sp.ui.hours

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.getHourErrorLabelVisibility
import com.pelvatia.sp.util.isHourErrorColor
import com.pelvatia.sp.util.localTimeToString

/**
 * Times show as text ("9:00 AM"); a day without a time shows the default time the save would use.
 */
data class HoursOfOperationViewModel(
    val progressVisibility: Int,
    val openAllDay: Boolean,
    val byAppointment: Boolean,
    val isMondayOpen: Boolean,
    val mondayOpenText: String,
    val mondayCloseText: String,
    @ColorRes val mondayTimeColor: Int,
    val mondayContentVisibility: Int,
    val mondayClosedVisibility: Int,
    val mondayErrorVisibility: Int,
    val isTuesdayOpen: Boolean,
    val tuesdayOpenText: String,
    val tuesdayClosedText: String,
    @ColorRes val tuesdayTimeColor: Int,
    val tuesdayContentVisibility: Int,
    val tuesdayClosedVisibility: Int,
    val tuesdayErrorVisibility: Int,
    val isWednesdayOpen: Boolean,
    val wednesdayOpenText: String,
    val wednesdayClosedText: String,
    @ColorRes val wednesdayTimeColor: Int,
    val wednesdayContentVisibility: Int,
    val wednesdayClosedVisibility: Int,
    val wednesdayErrorVisibility: Int,
    val isThursdayOpen: Boolean,
    val thursdayOpenText: String,
    val thursdayClosedText: String,
    @ColorRes val thursdayTimeColor: Int,
    val thursdayContentVisibility: Int,
    val thursdayClosedVisibility: Int,
    val thursdayErrorVisibility: Int,
    val isFridayOpen: Boolean,
    val fridayOpenText: String,
    val fridayClosedText: String,
    @ColorRes val fridayTimeColor: Int,
    val fridayContentVisibility: Int,
    val fridayClosedVisibility: Int,
    val fridayErrorVisibility: Int,
    val isSaturdayOpen: Boolean,
    val saturdayOpenText: String,
    val saturdayClosedText: String,
    @ColorRes val saturdayTimeColor: Int,
    val saturdayContentVisibility: Int,
    val saturdayClosedVisibility: Int,
    val saturdayErrorVisibility: Int,
    val isSundayOpen: Boolean,
    val sundayOpenText: String,
    val sundayClosedText: String,
    @ColorRes val sundayTimeColor: Int,
    val sundayContentVisibility: Int,
    val sundayClosedVisibility: Int,
    val sundayErrorVisibility: Int,
    @StringRes val closedText: Int,
    @ColorRes val closedTextColor: Int,
    val isCheckBoxEnabled: Boolean,
    @ColorRes val dayTextColor: Int
)

/**
 * While the business is open 24/7 every day shows the open-all-day label in place of its times, and
 * the day boxes cannot be changed.
 */
fun createHoursOfOperationViewModel(state: AppState): HoursOfOperationViewModel =
    with(state.hoursOfOperationScreenState) {
        // For each day the two visibilities are always opposite: content shows only when the day
        // is open and the business is not open all day, and the closed label shows otherwise. For
        // example, with openAllDay false, an open Tuesday shows its times and a closed Tuesday
        // shows hours_closed in quantum_grey. With openAllDay true, every day shows the label, now
        // hours_open_all_day in text_color_dark, dayTextColor turns quantum_grey and the check
        // boxes are disabled. Colours and error visibilities are computed for every day, even
        // while its times are hidden.
        HoursOfOperationViewModel(
            progressVisibility = visibleIfTrue(isLoading),
            openAllDay = openAllDay,
            byAppointment = byAppointment,
            isMondayOpen = isMondayOpen,
            mondayOpenText = localTimeToString(mondayOpen, HoursSelectionType.OPEN),
            mondayCloseText = localTimeToString(mondayClosed, HoursSelectionType.CLOSE),
            mondayTimeColor = isHourErrorColor(this, HoursSelectedDay.MONDAY),
            mondayContentVisibility = visibleIfTrue(isMondayOpen && !openAllDay),
            mondayClosedVisibility = visibleIfTrue(!isMondayOpen || openAllDay),
            mondayErrorVisibility = getHourErrorLabelVisibility(this, HoursSelectedDay.MONDAY),
            isTuesdayOpen = isTuesdayOpen,
            tuesdayOpenText = localTimeToString(tuesdayOpen, HoursSelectionType.OPEN),
            tuesdayClosedText = localTimeToString(tuesdayClosed, HoursSelectionType.CLOSE),
            tuesdayTimeColor = isHourErrorColor(this, HoursSelectedDay.TUESDAY),
            tuesdayContentVisibility = visibleIfTrue(isTuesdayOpen && !openAllDay),
            tuesdayClosedVisibility = visibleIfTrue(!isTuesdayOpen || openAllDay),
            tuesdayErrorVisibility = getHourErrorLabelVisibility(this, HoursSelectedDay.TUESDAY),
            isWednesdayOpen = isWednesdayOpen,
            wednesdayOpenText = localTimeToString(wednesdayOpen, HoursSelectionType.OPEN),
            wednesdayClosedText = localTimeToString(wednesdayClosed, HoursSelectionType.CLOSE),
            wednesdayTimeColor = isHourErrorColor(this, HoursSelectedDay.WEDNESDAY),
            wednesdayContentVisibility = visibleIfTrue(isWednesdayOpen && !openAllDay),
            wednesdayClosedVisibility = visibleIfTrue(!isWednesdayOpen || openAllDay),
            wednesdayErrorVisibility = getHourErrorLabelVisibility(this, HoursSelectedDay.WEDNESDAY),
            isThursdayOpen = isThursdayOpen,
            thursdayOpenText = localTimeToString(thursdayOpen, HoursSelectionType.OPEN),
            thursdayClosedText = localTimeToString(thursdayClosed, HoursSelectionType.CLOSE),
            thursdayTimeColor = isHourErrorColor(this, HoursSelectedDay.THURSDAY),
            thursdayContentVisibility = visibleIfTrue(isThursdayOpen && !openAllDay),
            thursdayClosedVisibility = visibleIfTrue(!isThursdayOpen || openAllDay),
            thursdayErrorVisibility = getHourErrorLabelVisibility(this, HoursSelectedDay.THURSDAY),
            isFridayOpen = isFridayOpen,
            fridayOpenText = localTimeToString(fridayOpen, HoursSelectionType.OPEN),
            fridayClosedText = localTimeToString(fridayClosed, HoursSelectionType.CLOSE),
            fridayTimeColor = isHourErrorColor(this, HoursSelectedDay.FRIDAY),
            fridayContentVisibility = visibleIfTrue(isFridayOpen && !openAllDay),
            fridayClosedVisibility = visibleIfTrue(!isFridayOpen || openAllDay),
            fridayErrorVisibility = getHourErrorLabelVisibility(this, HoursSelectedDay.FRIDAY),
            isSaturdayOpen = isSaturdayOpen,
            saturdayOpenText = localTimeToString(saturdayOpen, HoursSelectionType.OPEN),
            saturdayClosedText = localTimeToString(saturdayClosed, HoursSelectionType.CLOSE),
            saturdayTimeColor = isHourErrorColor(this, HoursSelectedDay.SATURDAY),
            saturdayContentVisibility = visibleIfTrue(isSaturdayOpen && !openAllDay),
            saturdayClosedVisibility = visibleIfTrue(!isSaturdayOpen || openAllDay),
            saturdayErrorVisibility = getHourErrorLabelVisibility(this, HoursSelectedDay.SATURDAY),
            isSundayOpen = isSundayOpen,
            sundayOpenText = localTimeToString(sundayOpen, HoursSelectionType.OPEN),
            sundayClosedText = localTimeToString(sundayClosed, HoursSelectionType.CLOSE),
            sundayTimeColor = isHourErrorColor(this, HoursSelectedDay.SUNDAY),
            sundayContentVisibility = visibleIfTrue(isSundayOpen && !openAllDay),
            sundayClosedVisibility = visibleIfTrue(!isSundayOpen || openAllDay),
            sundayErrorVisibility = getHourErrorLabelVisibility(this, HoursSelectedDay.SUNDAY),
            closedText = if (openAllDay) R.string.hours_open_all_day else R.string.hours_closed,
            closedTextColor = if (openAllDay) R.color.text_color_dark else R.color.quantum_grey,
            isCheckBoxEnabled = !openAllDay,
            dayTextColor = if (openAllDay) R.color.quantum_grey else R.color.text_color_dark
        )
    }
