/*
 * Mutable result bean holding an acceptance flag, a status code string, a lead id and a nested
 * PotLead, with no checks on any field. potLead and statusCode stay null and leadId stays 0 until
 * they are set.
 */
package com.norrino.pros.instantconnect.webservice.model;

public class InstantConnectResponseModel {
    private boolean canAccept;

    private String statusCode;

    private int leadId;

    private PotLead potLead;

    public boolean getCanAccept() {
        return canAccept;
    }

    public void setCanAccept(boolean canAccept) {
        this.canAccept = canAccept;
    }

    public int getLeadId() {
        return leadId;
    }

    public void setLeadId(int leadId) {
        this.leadId = leadId;
    }

    public PotLead getPotLead() {
        return potLead;
    }

    public void setPotLead(PotLead potLead) {
        this.potLead = potLead;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
