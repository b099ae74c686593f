/*
 * Holds the same typed field and class-name string as CvrRequestReviewViewModelKeeper, so
 * CvrRequestReviewViewModel's lazy class key still resolves after shrinking renames classes.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CvrRequestReviewViewModelKeeperCopy {
    @KeepFieldType
    static CvrRequestReviewViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr.CvrRequestReviewViewModel";
}
