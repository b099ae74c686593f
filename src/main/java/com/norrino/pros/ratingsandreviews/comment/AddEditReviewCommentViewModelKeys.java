package com.norrino.pros.ratingsandreviews.comment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;

@e
@dagger.internal.j
@Instrumented
public final class AddEditReviewCommentViewModelKeys {
  // Holds a reference to the view model type.
  @dagger.internal.m
  static AddEditReviewCommentViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.norrino.pros.ratingsandreviews.comment.AddEditReviewCommentViewModel";
}
