/*
 * Entry point installed in Hilt's fragment component. The generated component implements
 * injectFragment, which the base fragment's injectOnce calls with itself cast to the concrete
 * fragment so that its injected fields are filled.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = RatingsAndReviewsRequestReviewSummaryFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RequestReviewSummaryFragmentComponent {
  void injectFragment(
      RatingsAndReviewsRequestReviewSummaryFragment fragment
  );
}
