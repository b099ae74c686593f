/*
 * Declares the one injection method for AddEditReviewCommentFragment.
 * Hilt_AddEditReviewCommentFragment casts the object that z() returns to this type and calls it.
 */
package com.norrino.pros.ratingsandreviews.comment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

@Instrumented
@dagger.hilt.codegen.a_2(
    topLevelClass = AddEditReviewCommentFragment.class
)
@e(c.class)
@dagger.hilt.internal.e
public interface AddEditReviewCommentFragmentComponent {
  void inject(AddEditReviewCommentFragment uncheckedFragment);
}
