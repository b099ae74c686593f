/*
 * Carries an spId and a snooze start and end as plain strings. Any parsing or formatting of the
 * dates happens outside this class.
 */
package com.norrino.pros.settings.leadflowmanagement.webservice.model;

public class OppLeadSendInfo {
    private long spId;
    /**
     * Stored exactly as given, with no check of its format. The same holds for snoozeEnd.
     */
    private String snoozeStart;
    private String snoozeEnd;

    public long getSpId() {
        return spId;
    }

    @SuppressWarnings("unused")
    public void setSpId(long spId) {
        this.spId = spId;
    }

    public String getSnoozeStart() {
        return snoozeStart;
    }

    @SuppressWarnings("unused")
    public void setSnoozeStart(String snoozeStart) {
        this.snoozeStart = snoozeStart;
    }

    public String getSnoozeEnd() {
        return snoozeEnd;
    }

    @SuppressWarnings("unused")
    public void setSnoozeEnd(String snoozeEnd) {
        this.snoozeEnd = snoozeEnd;
    }

}
