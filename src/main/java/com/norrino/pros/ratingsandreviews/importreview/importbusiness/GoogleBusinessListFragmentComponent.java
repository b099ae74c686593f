/*
 * Declares the one injection method for GoogleBusinessListFragment.
 * Hilt_GoogleBusinessListFragment casts the object that z() returns to this type and calls it.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

@Instrumented
@dagger.hilt.codegen.a_2(
    topLevelClass = GoogleBusinessListFragment.class
)
@e(c.class)
@dagger.hilt.internal.e
public interface GoogleBusinessListFragmentComponent {
  void inject(GoogleBusinessListFragment uncheckedFragment);
}
