/*
 * Two public integer type codes, 0 and 1, shared across modules.
 */
package com.norrino.sharedcomponents;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class SharedConstants {
    public static final int FIRST_TYPE = 0;
    public static final int SECOND_TYPE = 1;
}
