package com.norrino.pros.ratingsandreviews.importreview.reviewslist;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;

// Keeps the view model type and its class name for lazy class-key lookup.
@Instrumented
@e
@dagger.internal.j
public final class GoogleReviewsListViewModelKeyHolder {
    @dagger.internal.m
    static GoogleReviewsListViewModel keepFieldType;

    /**
     * Same string as in GoogleReviewsListViewModelKeys; both must track the view model's fully
     * qualified name.
     */
    public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.importreview.reviewslist.GoogleReviewsListViewModel";
}
