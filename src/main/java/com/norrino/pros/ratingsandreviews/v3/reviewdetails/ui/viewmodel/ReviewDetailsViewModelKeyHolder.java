/*
 * Holds the view-model class name used as the lazy map key, next to a typed static field marked
 * KeepFieldType that refers to the same class.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ReviewDetailsViewModelKeyHolder {
    @KeepFieldType
    static ReviewDetailsViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.viewmodel.ReviewDetailsViewModel";
}
