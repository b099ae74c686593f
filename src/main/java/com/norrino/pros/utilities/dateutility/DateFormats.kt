/*
 * Holds the date and time pattern strings that DateFormatter passes to SimpleDateFormat or Joda's
 * toString, either directly with Locale.US or appended to platform best-fit patterns. Every entry
 * is a compile-time const, so patterns built from others by templates or + are fixed when
 * compiled, and a change to a base pattern carries into them.
 */
package com.norrino.pros.utilities.dateutility

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object DateFormats {
    /**
     * MONTH_AND_DAY_OF_MONTH holds the same text; DAY_AT_TIME, LEAD_DETAILS_LONG_TIME_FORMAT and
     * OPP_LEAD_MONTH_DAY reuse this one.
     */
    const val DAY_AND_DAY_DATE_FORMAT = "MMM d"
    /**
     * dd pads the day, so day 5 prints as 05 where MMM d prints 5.
     */
    const val FULL_DATE_FORMAT_NO_DAY = "MMMM dd, yyyy"
    const val DAY_MONTH_YEAR = "MMM dd, yyyy"
    const val DATE_HEADER_FORMAT = "EEE, MMM d, yyyy"
    const val CALENDAR_DAY_VIEW_DATE_HEADER_FORMAT = "EEEE MMMM d, yyyy"
    const val STATEMENTS_AND_BILLING_DATE_FORMAT = "EEE, MMM d"
    const val CREDENTIAL_DATE_FORMAT = "MM/dd/yyyy"
    const val MONTH_AND_DAY_OF_MONTH = "MMM d"
    const val MONTH_AND_DAY_OF_MONTH_YEAR = MONTH_AND_DAY_OF_MONTH + ", yyyy"
    /**
     * mm is minutes; month would be MM.
     */
    const val MIN_FORMAT = "mm"
    const val HOUR_FORMAT = "'at' h:mm a"

    /**
     * 10/12/12
     */
    const val SHORT_DATE = "MM/dd/yy"

    /**
     * 12/12/12
     */
    const val REALLY_SHORT_DATE = "M/d/yy"

    /**
     *
     * yyyy-MM-dd'T'HH:mm:ss.SSSX
     */
    const val ISO_8601_DATE_TIME_FORMAT_WITH_MILLI = "yyyy-MM-dd'T'HH:mm:ss.SSSX"

    /**
     * M/d/yy '@' h:mm a z
     */
    const val LEAD_LONG_DATE_TIME_FORMAT = "$REALLY_SHORT_DATE '@' h:mm a z"

    /**
     * Mon, Oct 3 @ 2:12 PM
     */
    const val DAY_AT_TIME = "EEE, $DAY_AND_DAY_DATE_FORMAT '@' h:mm a"

    /**
     * yyyy-MM-dd Date portion only
     */
    const val JSON_DATE_FORMAT = "yyyy-MM-dd"

    /**
     * yyyy-MM-dd'T'HH:mm:ssX
     */
    const val ISO_8601_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssX"

    /**
     * yyyy-MM-dd'T'HH:mm:ssZ
     */
    const val JSON_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    /**
     * MMM d, yyyy, hh:mm a
     */
    const val LEAD_DETAILS_LONG_TIME_FORMAT = "$DAY_AND_DAY_DATE_FORMAT, yyyy, hh:mm a"

    /**
     * h:mm a
     */
    const val TIME_AM_PM_FORMAT = "h:mm a"
    /**
     * EEE, MMM d
     */
    const val ABBREVIATED_DAY_MONTH_FORMAT = "EEE, MMM d"

    /**
     * EEE
     */
    const val OPP_LEAD_DAY_OF_WEEK_ABBREVIATED = "EEE"

    /**
     * MMM d
     */
    const val OPP_LEAD_MONTH_DAY = DAY_AND_DAY_DATE_FORMAT

    /**
     * " 'at' h:mm a"
     */
    const val OPP_LEAD_TIME = " 'at' h:mm a"

    /**
     * EEE
     */
    const val DAY_OF_WEEK_ONLY = "EEE"

    /**
     * EEEE, MMMM dd, yyyy (such as: Saturday, October 10, 2015)
     */
    const val FULL_DATE_FORMAT = "EEEE, MMMM dd, yyyy"

    /**
     * formatLeadDateTime appends this or the next pattern to the date part, picked by the device's
     * 24-hour setting; the leading space separates them and '@' prints literally.
     */
    const val AT_TIME_TIMEZONE_IN_24_HOUR_FORMAT = " '@' HH:mm z"
    const val AT_TIME_TIMEZONE_IN_12_HOUR_FORMAT = " '@' h:mm a z"
}
