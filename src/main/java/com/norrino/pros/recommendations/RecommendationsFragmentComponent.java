/*
 * Entry point installed in the Hilt fragment component; BaseRecommendationsFragment casts its
 * component to this type and calls injectRecommendationsFragment to fill the fragment's injected
 * fields.
 */
package com.norrino.pros.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecommendationsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Instrumented
public interface RecommendationsFragmentComponent {
  void injectRecommendationsFragment(
      RecommendationsFragment recommendationsFragment);
}
