/*
 * Lists the calendar services offered for syncing, each carrying its display name in identifier.
 */
package com.norrino.pros.calendar.views.calendarsync

enum class CalendarItems(val identifier: String) {
    GOOGLE_CALENDAR("Google Calendar"),
    APPLE_CALENDAR("Apple iCloud Calendar"),
    OUTLOOK_CALENDAR("Outlook.com Calendar"),
    OFFICE_365_CALENDAR("Office 365 Calendar"),
    M_HELP_DESK("mHelpDesk"),
    SERVICE_TITAN("ServiceTitan"),
    MARKET_SHARP("MarketSharp")
}
