/*
 * Empty implementation of h, used as i's default value.
 */
package com.google.android.gms.internal.ads_identifier;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class g implements h {
}
