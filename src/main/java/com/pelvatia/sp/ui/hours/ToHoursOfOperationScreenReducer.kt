/*
 * Applies hours-of-operation actions to a HoursOfOperationScreenState and returns either a copy or
 * a freshly built state. reduceHoursOfOperationScreenState dispatches on the action's type and
 * hands the larger cases to private helpers. Time entry takes two steps. SetDay and
 * SetSelectionType record which day is being edited and whether it is the open or the close time.
 * A later SetTime then writes into the matching per-day field. Loading the screen rebuilds the
 * whole state from the incoming hours info, while the other actions adjust open flags, the all-day
 * and appointment flags, and the list of days with validation errors.
 */
package com.pelvatia.sp.ui.hours

import com.pelvatia.sp.data.redux.api.mobile.SaveHoursError
import com.pelvatia.sp.data.redux.api.mobile.SaveHoursRequest
import com.pelvatia.sp.data.redux.api.mobile.SaveHoursResponse
import com.pelvatia.sp.util.getCloseHours
import com.pelvatia.sp.util.getIsOpenAllDay
import com.pelvatia.sp.util.getOpenHours
import com.pelvatia.sp.util.isDayOpen
import com.pelvatia.sp.util.setCloseHours
import com.pelvatia.sp.util.setOpenHours

/**
 * Reduces Hours of Operation related actions.
 */
fun reduceHoursOfOperationScreenState(state: HoursOfOperationScreenState, action: Any): HoursOfOperationScreenState {
    // Actions of any other type fall through to else and return the same state instance, so every
    // dispatched action can be passed here.
    return when (action) {
        is ToHoursOfOperationScreen -> {
            reduceToHoursOfOperationScreen(state, action)
        }
        is SetSelectionType -> {
            state.copy(selectionType = action.selectionType)
        }
        is SetDay -> {
            state.copy(selectedDay = action.day)
        }
        is SetTime -> {
            // SetTime only has an effect once both selectionType and selectedDay are non-null. If
            // either is missing, reduceSetTime returns the state unchanged, so SetSelectionType
            // and SetDay must be dispatched first.
            reduceSetTime(state, action)
        }
        is ResetEntry -> {
            // Clears only the editing target, and any times already written stay in place. After
            // this, SetTime changes nothing until a day and selection type are set again.
            state.copy(
                selectedDay = null,
                selectionType = null
            )
        }
        is SetDayStatus -> {
            reduceSetDayStatus(state, action)
        }
        is SetOpenAllDay -> {
            reduceSetOpenAllDay(state, action)
        }
        is SetByAppointment -> {
            state.copy(byAppointment = action.isByAppointment)
        }
        is SaveHoursError,
        SaveHoursResponse -> {
            // SaveHoursError is matched by type and SaveHoursResponse by equality. Either one ends
            // the loading state that SaveHoursRequest started.
            state.copy(isLoading = false)
        }
        is SaveHoursRequest -> {
            state.copy(isLoading = true)
        }
        is SetDayValidationError -> {
            // Builds a new list of the existing error days with this day appended, and duplicates
            // are kept. Reporting MONDAY when errorDays is [MONDAY] gives [MONDAY, MONDAY], and a
            // single later SetDayStatus for Monday still leaves [MONDAY].
            val days = arrayListOf<HoursSelectedDay>()
                .plus(state.errorDays)
                .plus(action.day)
            state.copy(isValidationError = true, errorDays = days)
        }
        is HoursResetError -> {
            // Clears both the error flag and every listed day. SetOpenAllDay, by contrast, empties
            // errorDays but leaves isValidationError as it was.
            state.copy(isValidationError = false, errorDays = emptyList())
        }
        else -> state
    }
}

/**
 * Chooses the open or close field set from selectionType. A null or any other selection type
 * leaves the state unchanged.
 */
private fun reduceSetTime(state: HoursOfOperationScreenState, action: SetTime): HoursOfOperationScreenState {
    return when (state.selectionType) {
        HoursSelectionType.OPEN -> reduceOpenTimes(state, action)
        HoursSelectionType.CLOSE -> reduceClosedTimes(state, action)
        else -> state
    }
}

/**
 * Writes action.time into the open-time field of selectedDay, and a null selectedDay falls to else
 * and changes nothing. The day's open flag is not touched.
 */
private fun reduceOpenTimes(state: HoursOfOperationScreenState, action: SetTime) =
    when (state.selectedDay) {
        HoursSelectedDay.MONDAY -> {
            state.copy(mondayOpen = action.time)
        }
        HoursSelectedDay.TUESDAY -> {
            state.copy(tuesdayOpen = action.time)
        }
        HoursSelectedDay.WEDNESDAY -> {
            state.copy(wednesdayOpen = action.time)
        }
        HoursSelectedDay.THURSDAY -> {
            state.copy(thursdayOpen = action.time)
        }
        HoursSelectedDay.FRIDAY -> {
            state.copy(fridayOpen = action.time)
        }
        HoursSelectedDay.SATURDAY -> {
            state.copy(saturdayOpen = action.time)
        }
        HoursSelectedDay.SUNDAY -> {
            state.copy(sundayOpen = action.time)
        }
        else -> state
    }

/**
 * Works like reduceOpenTimes but for the closing-time fields, keyed by selectedDay in the same
 * way.
 */
private fun reduceClosedTimes(state: HoursOfOperationScreenState, action: SetTime) =
    when (state.selectedDay) {
        HoursSelectedDay.MONDAY -> {
            state.copy(mondayClosed = action.time)
        }
        HoursSelectedDay.TUESDAY -> {
            state.copy(tuesdayClosed = action.time)
        }
        HoursSelectedDay.WEDNESDAY -> {
            state.copy(wednesdayClosed = action.time)
        }
        HoursSelectedDay.THURSDAY -> {
            state.copy(thursdayClosed = action.time)
        }
        HoursSelectedDay.FRIDAY -> {
            state.copy(fridayClosed = action.time)
        }
        HoursSelectedDay.SATURDAY -> {
            state.copy(saturdayClosed = action.time)
        }
        HoursSelectedDay.SUNDAY -> {
            state.copy(sundayClosed = action.time)
        }
        else -> state
    }

/**
 * Unlike the time reducers, this keys on action.day, so it works without a prior SetDay. Only the
 * named day's flag, times and error entry change, and a day outside the seven cases returns the
 * state unchanged.
 */
private fun reduceSetDayStatus(state: HoursOfOperationScreenState, action: SetDayStatus) =
    when (action.day) {
        HoursSelectedDay.MONDAY -> {
            // This uses the action's own day, not selectedDay. The stored open and close times
            // pass through setOpenHours and setCloseHours whether the day is being opened or
            // closed. One entry for this day is dropped from errorDays, and openAllDay is left
            // as it was.
            state.copy(
                isMondayOpen = action.isOpen,
                mondayOpen = setOpenHours(state.mondayOpen),
                mondayClosed = setCloseHours(state.mondayClosed),
                errorDays = state.errorDays.minus(HoursSelectedDay.MONDAY)
            )
        }
        HoursSelectedDay.TUESDAY -> {
            state.copy(
                isTuesdayOpen = action.isOpen,
                tuesdayOpen = setOpenHours(state.tuesdayOpen),
                tuesdayClosed = setCloseHours(state.tuesdayClosed),
                errorDays = state.errorDays.minus(HoursSelectedDay.TUESDAY)
            )
        }
        HoursSelectedDay.WEDNESDAY -> {
            state.copy(
                isWednesdayOpen = action.isOpen,
                wednesdayOpen = setOpenHours(state.wednesdayOpen),
                wednesdayClosed = setCloseHours(state.wednesdayClosed),
                errorDays = state.errorDays.minus(HoursSelectedDay.WEDNESDAY)
            )
        }
        HoursSelectedDay.THURSDAY -> {
            state.copy(
                isThursdayOpen = action.isOpen,
                thursdayOpen = setOpenHours(state.thursdayOpen),
                thursdayClosed = setCloseHours(state.thursdayClosed),
                errorDays = state.errorDays.minus(HoursSelectedDay.THURSDAY)
            )
        }
        HoursSelectedDay.FRIDAY -> {
            state.copy(
                isFridayOpen = action.isOpen,
                fridayOpen = setOpenHours(state.fridayOpen),
                fridayClosed = setCloseHours(state.fridayClosed),
                errorDays = state.errorDays.minus(HoursSelectedDay.FRIDAY)
            )
        }
        HoursSelectedDay.SATURDAY -> {
            state.copy(
                isSaturdayOpen = action.isOpen,
                saturdayOpen = setOpenHours(state.saturdayOpen),
                saturdayClosed = setCloseHours(state.saturdayClosed),
                errorDays = state.errorDays.minus(HoursSelectedDay.SATURDAY)
            )
        }
        HoursSelectedDay.SUNDAY -> {
            state.copy(
                isSundayOpen = action.isOpen,
                sundayOpen = setOpenHours(state.sundayOpen),
                sundayClosed = setCloseHours(state.sundayClosed),
                errorDays = state.errorDays.minus(HoursSelectedDay.SUNDAY)
            )
        }
        else -> state
    }

/**
 * Turning all-day on forces all seven open flags to true. Turning it off only clears the flag, so
 * each day keeps the open flag it had. Neither branch changes any times, and both empty errorDays.
 */
private fun reduceSetOpenAllDay(state: HoursOfOperationScreenState, action: SetOpenAllDay) =
    when (action.isOpenAllDay) {
        true -> {
            state.copy(
                openAllDay = action.isOpenAllDay,
                isMondayOpen = true,
                isTuesdayOpen = true,
                isWednesdayOpen = true,
                isThursdayOpen = true,
                isFridayOpen = true,
                isSaturdayOpen = true,
                isSundayOpen = true,
                errorDays = emptyList()
            )
        }
        false -> {
            state.copy(
                openAllDay = action.isOpenAllDay,
                errorDays = emptyList()
            )
        }
    }

/**
 * The incoming state is never read. Both branches build a fresh state, so isLoading, errorDays,
 * isValidationError, selectedDay and selectionType all return to their defaults.
 */
private fun reduceToHoursOfOperationScreen(
    state: HoursOfOperationScreenState,
    action: ToHoursOfOperationScreen
) = when (action.hoursInfo) {
    // With no hours info, the screen starts from every default, including byAppointment and
    // openAllDay.
    null -> HoursOfOperationScreenState()
    else -> {
        // Each day's flag, open time and close time are looked up separately through the util
        // extensions on hours, keyed by HoursSelectedDay.
        val hours = action.hoursInfo.hours
        val isByAppointment = action.hoursInfo.acceptsAppointments
        val mondayHoursIsOpen = hours.isDayOpen(HoursSelectedDay.MONDAY)
        val mondayHoursOpen = hours.getOpenHours(HoursSelectedDay.MONDAY)
        val mondayHoursClosed = hours.getCloseHours(HoursSelectedDay.MONDAY)
        val tuesdayHoursIsOpen = hours.isDayOpen(HoursSelectedDay.TUESDAY)
        val tuesdayHoursOpen = hours.getOpenHours(HoursSelectedDay.TUESDAY)
        val tuesdayHoursClosed = hours.getCloseHours(HoursSelectedDay.TUESDAY)
        val wednesdayHoursIsOpen = hours.isDayOpen(HoursSelectedDay.WEDNESDAY)
        val wednesdayHoursOpen = hours.getOpenHours(HoursSelectedDay.WEDNESDAY)
        val wednesdayHoursClosed = hours.getCloseHours(HoursSelectedDay.WEDNESDAY)
        val thursdayHoursIsOpen = hours.isDayOpen(HoursSelectedDay.THURSDAY)
        val thursdayHoursOpen = hours.getOpenHours(HoursSelectedDay.THURSDAY)
        val thursdayHoursClosed = hours.getCloseHours(HoursSelectedDay.THURSDAY)
        val fridayHoursIsOpen = hours.isDayOpen(HoursSelectedDay.FRIDAY)
        val fridayHoursOpen = hours.getOpenHours(HoursSelectedDay.FRIDAY)
        val fridayHoursClosed = hours.getCloseHours(HoursSelectedDay.FRIDAY)
        val saturdayHoursIsOpen = hours.isDayOpen(HoursSelectedDay.SATURDAY)
        val saturdayHoursOpen = hours.getOpenHours(HoursSelectedDay.SATURDAY)
        val saturdayHoursClosed = hours.getCloseHours(HoursSelectedDay.SATURDAY)
        val sundayHoursIsOpen = hours.isDayOpen(HoursSelectedDay.SUNDAY)
        val sundayHoursOpen = hours.getOpenHours(HoursSelectedDay.SUNDAY)
        val sundayHoursClosed = hours.getCloseHours(HoursSelectedDay.SUNDAY)
        // openAllDay is read from hours as a whole rather than derived from the seven per-day
        // flags above.
        val isOpenAllDay = hours.getIsOpenAllDay()

        // Only the hours and appointment fields are passed, so every other field takes its
        // constructor default.
        HoursOfOperationScreenState(
            openAllDay = isOpenAllDay,
            byAppointment = isByAppointment,
            isMondayOpen = mondayHoursIsOpen,
            mondayOpen = mondayHoursOpen,
            mondayClosed = mondayHoursClosed,
            isTuesdayOpen = tuesdayHoursIsOpen,
            tuesdayOpen = tuesdayHoursOpen,
            tuesdayClosed = tuesdayHoursClosed,
            isWednesdayOpen = wednesdayHoursIsOpen,
            wednesdayOpen = wednesdayHoursOpen,
            wednesdayClosed = wednesdayHoursClosed,
            isThursdayOpen = thursdayHoursIsOpen,
            thursdayOpen = thursdayHoursOpen,
            thursdayClosed = thursdayHoursClosed,
            isFridayOpen = fridayHoursIsOpen,
            fridayOpen = fridayHoursOpen,
            fridayClosed = fridayHoursClosed,
            isSaturdayOpen = saturdayHoursIsOpen,
            saturdayOpen = saturdayHoursOpen,
            saturdayClosed = saturdayHoursClosed,
            isSundayOpen = sundayHoursIsOpen,
            sundayOpen = sundayHoursOpen,
            sundayClosed = sundayHoursClosed
        )
    }
}
