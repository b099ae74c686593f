/*
 * Mutable holder for an account's availability flag, its numeric id, and its snooze start and end.
 * The snooze times are kept as raw strings, and unlike SDSAccountStatusInfo this class offers no
 * Date parsing of them or any validation in its setters.
 */
package com.norrino.pros.samedayservice.models;

public class SDSAccountDto {
    private boolean available;
    private long spId;
    private String snoozeStart;
    private String snoozeEnd;

    public long getSpId() {
        return spId;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getSnoozeStart() {
        return snoozeStart;
    }

    public void setSnoozeStart(String snoozeStart) {
        this.snoozeStart = snoozeStart;
    }

    public String getSnoozeEnd() {
        return snoozeEnd;
    }

    public void setSnoozeEnd(String snoozeEnd) {
        this.snoozeEnd = snoozeEnd;
    }
}
