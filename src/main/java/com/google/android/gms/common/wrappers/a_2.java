package com.google.android.gms.common.wrappers;

import android.content.AttributionSource;

import androidx.annotation.p0;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds an attribution source that may be null; a() returns the same reference it was given.
 */
@com.google.android.gms.common.annotation.a_2
@Instrumented
public final class a_2 {
    @p0
    public final AttributionSource a;

    @com.google.android.gms.common.annotation.a_2
    public a_2(@p0 AttributionSource attributionSource) {
        this.a = attributionSource;
    }

    @p0
    @com.google.android.gms.common.annotation.a_2
    public AttributionSource a() {
        return this.a;
    }
}
