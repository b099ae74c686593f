/*
 * Declares an empty final class with no members, marked only @Instrumented.
 */
package com.scottyab.rootbeer;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class b {
}
