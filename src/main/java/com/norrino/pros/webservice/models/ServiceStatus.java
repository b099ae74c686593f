/*
 * Mutable holder for a service status: a message text plus a status code and a sub-status code,
 * set and read through plain accessors. Until their setters run, both codes are 0 and the message
 * is null.
 */
package com.norrino.pros.webservice.models;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ServiceStatus {
    private String message;
    private int statusId;
    private int subStatusId;

    public String getMessage() {
        return this.message;
    }

    public int getStatusId() {
        return this.statusId;
    }

    public int getSubStatusId() {
        return this.subStatusId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setSubStatusId(int subStatusId) {
        this.subStatusId = subStatusId;
    }
}
