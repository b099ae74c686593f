package com.pelvatia.sp.ui.hours

/** The day of the week whose hours the hours-of-operation screen is editing; day is its name in the API's hours. */
enum class HoursSelectedDay(val day: String) {
    MONDAY("Monday"),
    TUESDAY("Tuesday"),
    WEDNESDAY("Wednesday"),
    THURSDAY("Thursday"),
    FRIDAY("Friday"),
    SATURDAY("Saturday"),
    SUNDAY("Sunday")
}

/** Which time of a day is being picked: the opening or the closing time. */
enum class HoursSelectionType {
    OPEN,
    CLOSE
}
