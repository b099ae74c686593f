/*
 * Mutable holder for a lead deep link: its type and the lead id it points at.
 */
package com.norrino.pros.utilities;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class LeadDeepLinkData {
    private LeadDeepLinkType deepLinkType;
    /**
     * Stays 0 unless setLeadId is called. deepLinkType stays null until it is set.
     */
    private long leadId = 0;

    public LeadDeepLinkType getDeepLinkType() {
        return deepLinkType;
    }

    public long getLeadId() {
        return leadId;
    }

    public void setDeepLinkType(LeadDeepLinkType deepLinkType) {
        this.deepLinkType = deepLinkType;
    }

    public void setLeadId(long leadId) {
        this.leadId = leadId;
    }
}
