package com.pelvatia.sp.ui.hours

/** The day of the week whose hours the hours-of-operation screen is editing. */
enum class HoursSelectedDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}

/** Which time of a day is being picked: the opening or the closing time. */
enum class HoursSelectionType {
    OPEN,
    CLOSE
}
