/*
 * Entry point for the recommendations fragment. The fragment-scoped component implements it, and
 * InjectableRecommendationsFragment.inject casts its component to this interface and calls
 * injectFragment a single time.
 */
package com.norrino.pros.home.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = HomeRecommendationsFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface HomeRecommendationsComponent {
    void injectFragment(HomeRecommendationsFragment fragment);
}
