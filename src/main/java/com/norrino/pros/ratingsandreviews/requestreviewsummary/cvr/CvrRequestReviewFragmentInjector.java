/*
 * Entry point through which the fragment component injects a CvrRequestReviewFragment's fields;
 * Hilt_CvrRequestReviewFragment.inject casts the object returned by generatedComponent() to this
 * interface and calls it at most once per fragment.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = CvrRequestReviewFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface CvrRequestReviewFragmentInjector {
    void injectCvrRequestReviewFragment(CvrRequestReviewFragment cvrRequestReviewFragment);
}
