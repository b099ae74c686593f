package com.norrino.pros.ratingsandreviews.importreview.reviewslist;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;

// Keeps the view model type and its class name for lazy class-key lookup.
@Instrumented
@e
@dagger.internal.j
public final class GoogleReviewsListViewModelKeys {
    @dagger.internal.m
    static GoogleReviewsListViewModel keepFieldType;

    /**
     * Must equal the view model's fully qualified name; a rename or package move needs this string
     * changed too.
     */
    public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.importreview.reviewslist.GoogleReviewsListViewModel";
}
