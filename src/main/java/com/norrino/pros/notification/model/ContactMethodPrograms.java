/*
 * Mutable holder mapping one contact method id to a list of program ids.
 */
package com.norrino.pros.notification.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class ContactMethodPrograms {

    private int contactMethodId;
    /**
     * Null until set; the getter returns the very list passed to the setter, so changes a caller
     * makes to that list show here.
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
