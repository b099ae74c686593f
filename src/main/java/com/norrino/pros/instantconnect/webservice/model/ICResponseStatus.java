/*
 * Mutable bean that carries a status id, a sub-status id and a message. The fields have no checks,
 * so unset ids read 0 and the message reads null.
 */
package com.norrino.pros.instantconnect.webservice.model;

public class ICResponseStatus {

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
