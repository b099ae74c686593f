/*
 * Unchecked error for a rejected authorization, holding the HTTP status code given to it.
 */
package com.norrino.webservice.exception;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class HttpUnauthorizedException extends ObriDexStandardNetworkError {

    private final int httpStatusCode;

    /**
     * With no status supplied, the code is -1 and no cause is recorded.
     */
    public HttpUnauthorizedException(String detailMessage) {
        super(detailMessage);
        this.httpStatusCode = -1;
    }

    public HttpUnauthorizedException(String detailMessage, int httpStatusCode, Throwable throwable) {
        super(detailMessage, throwable);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
