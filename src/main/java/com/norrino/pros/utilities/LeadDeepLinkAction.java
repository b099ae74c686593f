/*
 * Holds the result of reading a lead deep link: a lead id, which stays 0 until set, and the kind
 * of screen the link asks for.
 */
package com.norrino.pros.utilities;

public class LeadDeepLinkAction {
    private long leadId = 0L;
    private LeadDeepLinkType deepLinkType;

    public long getLeadId() {
        return leadId;
    }

    public void setLeadId(long leadId) {
        this.leadId = leadId;
    }

    public LeadDeepLinkType getDeepLinkType() {
        return deepLinkType;
    }

    public void setDeepLinkType(LeadDeepLinkType deepLinkType) {
        this.deepLinkType = deepLinkType;
    }
}
