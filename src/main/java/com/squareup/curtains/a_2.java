/*
 * Declares an empty final class whose only content is the instrumentation annotation.
 */
package com.squareup.curtains;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class a_2 {
}
