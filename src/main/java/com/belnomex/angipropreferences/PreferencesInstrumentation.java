/*
 * Declares an empty final class, with no members, marked with the New Relic agent's Instrumented
 * annotation.
 */
package com.belnomex.angipropreferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PreferencesInstrumentation {
}
