/*
 * Plain holder for an spId and a snooze window, with start and end kept as java.util.Date values
 * behind getters and setters. Nothing here checks that the start comes before the end or that
 * either is set.
 */
package com.norrino.pros.settings.leadflowmanagement.webservice.model;

import java.util.Date;

public class OppLeadResponse {
    /**
     * An int here, while OppLeadSendInfo keeps spId as a long, so a value copied from that class
     * must fit in int range.
     */
    private int spId;
    private Date snoozeStart;
    private Date snoozeEnd;

    public int getSpId() {
        return spId;
    }

    @SuppressWarnings("unused")
    public void setSpId(int spId) {
        this.spId = spId;
    }

    public Date getSnoozeStart() {
        return snoozeStart;
    }

    @SuppressWarnings("unused")
    public void setSnoozeStart(Date snoozeStart) {
        this.snoozeStart = snoozeStart;
    }

    public Date getSnoozeEnd() {
        return snoozeEnd;
    }

    @SuppressWarnings("unused")
    public void setSnoozeEnd(Date snoozeEnd) {
        this.snoozeEnd = snoozeEnd;
    }
}
