/*
 * Unchecked error for failures that fit no other category, with an HTTP status when one is known.
 */
package com.norrino.webservice.exception;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class HttpUnknownException extends ObriDexStandardNetworkError {

    private final int httpStatus;

    /**
     * -1 marks a missing status. The getter is getHttpStatus, unlike getHttpStatusCode in the
     * sibling classes.
     */
    public HttpUnknownException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.httpStatus = -1;
    }

    public HttpUnknownException(String detailMessage, int httpStatus, Throwable throwable) {
        super(detailMessage, throwable);
        this.httpStatus = httpStatus;
    }

    public int getHttpStatus() {
        return httpStatus;
    }
}
