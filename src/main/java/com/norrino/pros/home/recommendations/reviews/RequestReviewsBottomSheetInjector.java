/*
 * Entry point installed in FragmentComponent. RequestReviewsBottomSheetBase casts its generated
 * component to this interface and calls inject to fill the fragment's injected members.
 */
package com.norrino.pros.home.recommendations.reviews;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = com.norrino.pros.home.recommendations.reviews.RequestReviewsBottomSheetFragment.class
)
@dagger.hilt.InstallIn(FragmentComponent.class)
@Instrumented
@dagger.hilt.internal.GeneratedEntryPoint
public interface RequestReviewsBottomSheetInjector {
    void inject(RequestReviewsBottomSheetFragment fragment);
}
