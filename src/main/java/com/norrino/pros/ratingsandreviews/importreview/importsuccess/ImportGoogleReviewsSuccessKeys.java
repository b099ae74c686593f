package com.norrino.pros.ratingsandreviews.importreview.importsuccess;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.m;

// Keeps the view model type and its class name for lazy class-key lookup.
@Instrumented
@e
@dagger.internal.j
public final class ImportGoogleReviewsSuccessKeys {
    @m
    static ImportGoogleReviewsSuccessViewModel keepFieldType;

    /**
     * Must equal the view model's fully qualified name; moving or renaming the class needs this
     * string changed too.
     */
    public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.importreview.importsuccess.ImportGoogleReviewsSuccessViewModel";
}
