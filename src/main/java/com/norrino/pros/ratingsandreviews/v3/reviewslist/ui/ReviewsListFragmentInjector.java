/*
 * Entry point in the fragment component, used by injectIfNeeded to inject members into
 * ReviewsListFragment.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = ReviewsListFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReviewsListFragmentInjector {
    void inject(ReviewsListFragment reviewsListFragment);
}
