/*
 * Integer codes for a response status, grouped in an annotation type kept only in source, so it
 * marks allowed values for tooling and is absent from class files. Values run from 0 (UNKNOWN) to
 * 10 (CONSUMER_CANCELLED).
 */
package com.norrino.pros.utilities;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Instrumented
public class ResponseStatusConstants {
    @Retention(RetentionPolicy.SOURCE)
    @Instrumented
    public @interface ResponseStatus {
        int UNKNOWN = 0;
        int NOT_NOTIFIED = 1;
        int NOTIFIED = 2;
        int TOO_SLOW = 3;
        int NO_ACTION_TAKEN = 4;
        int NOT_AVAILABLE = 5;
        int AVAILABLE = 6;
        int ACCEPTED = 7;
        int EXPIRED = 8;
        int TIMED_OUT = 9;
        int CONSUMER_CANCELLED = 10;
    }
}
