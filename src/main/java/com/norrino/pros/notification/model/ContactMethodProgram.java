/*
 * Plain mutable holder pairing a contact method id with a program id and an active flag; a new
 * instance starts at false, 0 and 0.
 */
package com.norrino.pros.notification.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ContactMethodProgram {

    private boolean active;
    /**
     * A long here, while ContactMethodPrograms stores its id as an int.
     */
    private long contactMethodId;
    private int programId;

    public ContactMethodProgram() {
    }

    public long getContactMethodId() {
        return this.contactMethodId;
    }

    public int getProgramId() {
        return this.programId;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setContactMethodId(long contactMethodId) {
        this.contactMethodId = contactMethodId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

}
