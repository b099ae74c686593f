/*
 * Declares the injection entry point for FilterAndSortFragment;
 * BaseFilterAndSortFragment.injectIfNecessary casts its component to this interface and calls it
 * at most once per fragment.
 */
package com.norrino.pros.leads.filterandsort;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = FilterAndSortFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FilterAndSortFragmentInjector {
  void injectFilterAndSortFragment(FilterAndSortFragment fragment);
}
