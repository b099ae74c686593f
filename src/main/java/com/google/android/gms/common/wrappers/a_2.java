/*
 * Immutable holder for an AttributionSource that may be null; a() returns the same reference given
 * to the constructor, unchanged.
 */
package com.google.android.gms.common.wrappers;

import android.content.AttributionSource;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@com.google.android.gms.common.annotation.a_2
@Instrumented
public final class a_2 {
    @Nullable
    public final AttributionSource a;

    @com.google.android.gms.common.annotation.a_2
    public a_2(@Nullable AttributionSource attributionSource) {
        this.a = attributionSource;
    }

    @Nullable
    @com.google.android.gms.common.annotation.a_2
    public AttributionSource a() {
        return this.a;
    }
}
