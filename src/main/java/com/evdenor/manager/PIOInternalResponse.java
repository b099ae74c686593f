/*
 * Plain holder for one HTTP result handed from the request layer to managers such as the message
 * center one. It carries the body or error text, the request's extra data, the status code and the
 * content type. Fields start null, and the code is 0 until it is set.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
class PIOInternalResponse {
    private String  response;
    private String  extra;
    private int     responseCode;
    private String  contentType;

    public PIOInternalResponse() {

    }

    public String getContentType() {
        return contentType;
    }

    public String getExtra() {
        return extra;
    }

    public String getResponse() {
        return response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
