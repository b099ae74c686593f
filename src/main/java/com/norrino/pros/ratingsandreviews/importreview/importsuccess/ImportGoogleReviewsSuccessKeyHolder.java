package com.norrino.pros.ratingsandreviews.importreview.importsuccess;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.m;

// Keeps the view model type and its class name for lazy class-key lookup.
@Instrumented
@e
@dagger.internal.j
public final class ImportGoogleReviewsSuccessKeyHolder {
    @m
    static ImportGoogleReviewsSuccessViewModel keepFieldType;

    /**
     * Same string as in ImportGoogleReviewsSuccessKeys; both must follow the view model's fully
     * qualified name on any rename.
     */
    public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.importreview.importsuccess.ImportGoogleReviewsSuccessViewModel";
}
