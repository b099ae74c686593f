package com.pelvatia.sp.ui.hours

/** The day whose open or close time the time selector sets next. */
data class SetDay(val day: HoursSelectedDay?)

/** Clears the day and selection type once the time selector closes. */
object ResetEntry

data class SetDayStatus(val day: HoursSelectedDay, val isOpen: Boolean)

data class SetByAppointment(val isByAppointment: Boolean)

/** The day's closing time is not after its opening time. */
data class SetDayValidationError(val day: HoursSelectedDay)

object HoursResetError
