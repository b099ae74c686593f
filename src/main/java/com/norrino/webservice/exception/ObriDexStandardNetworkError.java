/*
 * Common unchecked base of the network error types, so callers can catch one type and methods need
 * not declare it.
 */
package com.norrino.webservice.exception;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ObriDexStandardNetworkError extends RuntimeException {

    public ObriDexStandardNetworkError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ObriDexStandardNetworkError(String detailMessage) {
        super(detailMessage);
    }
}
