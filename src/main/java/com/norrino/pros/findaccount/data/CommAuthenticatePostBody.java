package com.norrino.pros.findaccount.data;

/**
 * Holds a single commUrl value, null until assigned.
 */
public class CommAuthenticatePostBody {

    public String commUrl;

    public String getCommUrl() {
        return commUrl;
    }

    public void setCommUrl(String commUrl) {
        this.commUrl = commUrl;
    }
}
