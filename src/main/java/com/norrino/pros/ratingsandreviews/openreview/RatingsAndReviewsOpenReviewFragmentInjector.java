/*
 * Declares the Hilt entry point, in the fragment component, that injects a
 * RatingsAndReviewsOpenReviewFragment. RatingsAndReviewsOpenReviewHiltFragment casts its component
 * to this interface and calls inject at most once.
 */
package com.norrino.pros.ratingsandreviews.openreview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = RatingsAndReviewsOpenReviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RatingsAndReviewsOpenReviewFragmentInjector {
  void inject(RatingsAndReviewsOpenReviewFragment ratingsAndReviewsOpenReviewFragment);
}
