/*
 * Declares the injection call for GoogleReviewsListFragment; injectOnce in the base fragment casts
 * its component object to this type and invokes it.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

@Instrumented
@dagger.hilt.codegen.a_2(
        topLevelClass = GoogleReviewsListFragment.class
)
@e(c.class)
@dagger.hilt.internal.e
public interface GoogleReviewsListFragmentComponent {
    void injectFragment(GoogleReviewsListFragment fragment);

}
