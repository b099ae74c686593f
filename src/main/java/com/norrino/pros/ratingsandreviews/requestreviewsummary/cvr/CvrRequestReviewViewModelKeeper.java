/*
 * Keeps CvrRequestReviewViewModel reachable through a typed field and a fully qualified name
 * string, so the lazy class key used by the modules still resolves after shrinking renames
 * classes.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CvrRequestReviewViewModelKeeper {
    @KeepFieldType
    static CvrRequestReviewViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr.CvrRequestReviewViewModel";
}
