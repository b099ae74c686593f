/*
 * Lists the in-app screens that deep-link extras refer to by ordinal. Routing stores ordinals, and
 * fromOrdinal turns them back into constants, so reordering or inserting constants changes which
 * screen a stored number means.
 */
package com.norrino.pros.deeplink

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class Destination {
    HOME,
    RATINGS_AND_REVIEW_OPEN_REVIEW,
    RATINGS_AND_REVIEWS_SUMMARY,
    OPPORTUNITY_CENTER,
    OPPORTUNITY_LEAD_ACCEPT,
    OPPORTUNITY_LEAD,
    OPPORTUNITY_LEAD_DETAILS,
    INSTANT_CONNECT,
    ACCOUNT_SETTINGS,
    ACCOUNT_PROFILE,
    ACCOUNT_PROFILE_BUSINESS_DESCRIPTION,
    ACCOUNT_SERVICES_OFFERED,
    ACCOUNT_SERVICE_LOCATIONS,
    ACCOUNT_CONNECTED_NUMBERS,
    ACCOUNT_MANAGE_LEAD_VOLUME,
    ACCOUNT_LICENSE_INSURANCE,
    LEADS,
    LEAD_DETAILS,
    MESSAGE_THREAD,
    INBOX,
    RESET_PASSWORD;

    companion object {

        /**
         * Searches by ordinal rather than indexing, so fromOrdinal(3) gives OPPORTUNITY_CENTER and
         * an out-of-range value such as 99 gives HOME.
         */
        fun fromOrdinal(value: Int): Destination {
            return entries.find { it.ordinal == value } ?: HOME
        }
    }
}
