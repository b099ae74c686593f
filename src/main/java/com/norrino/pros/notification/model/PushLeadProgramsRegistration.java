/*
 * Pairs a contact method id with the list of program ids mapped to it.
 */
package com.norrino.pros.notification.model;

import java.util.List;

public class PushLeadProgramsRegistration {

    private int contactMethodId;
    /**
     * Starts as null rather than empty, so callers must check for null before iterating. The
     * setter stores the caller's list reference, so later changes to that list show through the
     * getter.
     */
    private List<Integer> programsMapped = null;

    public int getContactMethodId() {
        return contactMethodId;
    }

    public void setContactMethodId(int contactMethodId) {
        this.contactMethodId = contactMethodId;
    }

    public List<Integer> getProgramsMapped() {
        return programsMapped;
    }

    public void setProgramsMapped(List<Integer> programsMapped) {
        this.programsMapped = programsMapped;
    }

}
