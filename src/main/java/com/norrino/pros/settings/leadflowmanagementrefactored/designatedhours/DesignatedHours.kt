package com.norrino.pros.settings.leadflowmanagementrefactored.designatedhours

/**
 * The hours a pro can pick to receive leads, on the hour in the "h:mm a" form the hours are shown
 * in elsewhere: 12:00 AM through 11:00 PM, then midnight as the end of the day (the labels of
 * R.string.midnight_12 and R.string.midnight).
 */
val designatedHoursToReceiveLeads: Array<String> =
    (arrayOf("12:00 AM") + (1..11).map { "$it:00 AM" } + "12:00 PM" + (1..11).map { "$it:00 PM" } + "Midnight")

/** Start hours: every hour but the last, so at least one hour remains to receive leads. */
val fromHours: Array<String> = designatedHoursToReceiveLeads.copyOfRange(0, designatedHoursToReceiveLeads.size - 1)
