/*
 * Holds a replaceable h in a volatile static, defaulting to a g; both static methods do nothing.
 */
package com.google.android.gms.internal.ads_identifier;

import android.annotation.TargetApi;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class i {

    public static volatile h a = new g();

    @TargetApi(28)
    public static void a() {
    }

    public static void b(int value) {
    }
}
