/*
 * Links a contact method to a program with an active flag, using three mutable fields with
 * accessors. contactMethodId is a long, matching LeadsContactMethodDTO, while programId is an int.
 */
package com.norrino.pros.notification.model;

public class ProgramContactPreferenceDTO {

    /**
     * Defaults to false, so a preference that was never set reads as inactive.
     */
    private boolean active;
    private long contactMethodId;
    private int programId;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getContactMethodId() {
        return contactMethodId;
    }

    public void setContactMethodId(long contactMethodId) {
        this.contactMethodId = contactMethodId;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

}
