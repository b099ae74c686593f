/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which
 * CustomDateFilterFragmentBase.inject fills a CustomDateFilterFragment.
 */
package com.norrino.pros.leads.datefilter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomDateFilterFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@Instrumented
public interface CustomDateFilterFragmentComponent {
  /**
   * Called once per fragment from inject, after the injected flag is set.
   */
  void injectFragment(CustomDateFilterFragment fragment);
}
