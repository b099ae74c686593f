/*
 * Kinds of lead deep link: four lead list filters, one lead's details, three PPOL actions and
 * UNKNOWN.
 */
package com.norrino.pros.utilities;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum LeadDeepLinkType {
    FILTER_ALL,
    FILTER_UNCALLED,
    FILTER_UNCONTACTED,
    FILTER_CLOSED,
    SINGLE_LEAD_DETAILS,
    PPOL_ACCEPT,
    PPOL_DECLINE,
    PPOL_VIEW,
    UNKNOWN
}
