/*
 * Lists the help entries for each calendar service, each carrying a display string in identifier.
 */
package com.norrino.pros.calendar.views.calendarsync

enum class CalendarHelpItems(val identifier: String) {
    GOOGLE_HELP_CALENDAR("Google Calendar Help"),
    APPLE_HELP_CALENDAR("Apple iCloud Calendar Help"),
    OUTLOOK_HELP_CALENDAR("Outlook.com Calendar Help"),
    OFFICE_365_HELP_CALENDAR("Office 365 Calendar Help"),
    M_HELP_DESK_HELP_CALENDAR("mHelpDesk Help")
}
