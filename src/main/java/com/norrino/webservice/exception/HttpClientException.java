/*
 * Unchecked error holding an HTTP status code and, optionally, a parsed ErrorResponseBody. The
 * status is fixed at construction, and the body is set only by the four-argument constructor.
 */
package com.norrino.webservice.exception;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.webservice.model.ErrorResponseBody;

@Instrumented
public class HttpClientException extends ObriDexStandardNetworkError {

    private final int httpStatusCode;
    private ErrorResponseBody responseBody;

    public HttpClientException(String detailMessage, int httpStatusCode, Throwable throwable,
            ErrorResponseBody responseBody) {
        super(detailMessage, throwable);
        this.httpStatusCode = httpStatusCode;
        this.responseBody = responseBody;
    }

    /**
     * Leaves responseBody null, so getResponseBody() returns null for errors built this way.
     */
    public HttpClientException(String detailMessage, int httpStatusCode, Throwable throwable) {
        super(detailMessage, throwable);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public ErrorResponseBody getResponseBody() {
        return responseBody;
    }
}
