/*
 * Entry point installed in the fragment component. injectIfNeeded casts the component to this type
 * and calls inject to fill the fragment's members.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = ReviewDetailsFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReviewDetailsFragmentInjector {
    void inject(ReviewDetailsFragment reviewDetailsFragment);
}
