package com.norrino.pros.ratingsandreviews.importreview.importbusiness;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;

@e
@dagger.internal.j
@Instrumented
public final class GoogleBusinessListViewModelKeys {
  // Holds a reference to the view model type.
  @dagger.internal.m
  static GoogleBusinessListViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.importreview.importbusiness.GoogleBusinessListViewModel";
}
