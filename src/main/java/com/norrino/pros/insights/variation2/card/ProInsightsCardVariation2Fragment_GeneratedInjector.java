/*
 * Entry point installed in the fragment component. The Hilt base fragment casts its component to
 * this type and calls injectFragment to fill the fragment's injected members.
 */
package com.norrino.pros.insights.variation2.card;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProInsightsCardVariation2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Instrumented
public interface ProInsightsCardVariation2Fragment_GeneratedInjector {
  public void injectFragment(ProInsightsCardVariation2Fragment fragment);
}
