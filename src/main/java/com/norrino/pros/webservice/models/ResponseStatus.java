/*
 * Mutable bean carrying a status id, a sub-status id and a message, each with a plain getter and
 * setter; until set, both ids read as zero and the message as null.
 */
package com.norrino.pros.webservice.models;

public class ResponseStatus {
    private int statusId;
    private int subStatusId;
    private String message;

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getSubStatusId() {
        return subStatusId;
    }

    public void setSubStatusId(int subStatusId) {
        this.subStatusId = subStatusId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
