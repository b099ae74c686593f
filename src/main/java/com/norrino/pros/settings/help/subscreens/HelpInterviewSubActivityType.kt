/*
 * Lists the kinds of help sub-screen and maps integers back to them.
 */
package com.norrino.pros.settings.help.subscreens

enum class HelpInterviewSubActivityType {
    OTHER,
    REQUEST_CREDIT,
    GET_BILLING_HELP,
    PAUSE_LEADS,
    ADJUST_MEMBERSHIP,
    REPORT_BUG,
    REQUEST_FEATURE;

    companion object {
        /**
         * The lookup matches on ordinal, so reordering the entries remaps stored ints; values
         * outside 0..6, such as 9, yield OTHER.
         */
        fun fromOrdinal(value: Int): HelpInterviewSubActivityType {
            return entries.firstOrNull { it.ordinal == value } ?: OTHER
        }
    }

}
