/*
 * Unchecked error for a failure at the network layer; its only constructor takes a message and a
 * cause.
 */
package com.norrino.webservice.exception;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class NetworkUnavailableException extends ObriDexStandardNetworkError {
    public NetworkUnavailableException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
