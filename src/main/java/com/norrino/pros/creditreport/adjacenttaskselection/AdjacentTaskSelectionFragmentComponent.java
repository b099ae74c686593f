/*
 * Hilt entry point installed in the fragment component; the fragment base class casts its
 * component to this type and calls inject once on attach to fill the fragment's injected fields.
 */
package com.norrino.pros.creditreport.adjacenttaskselection;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = AdjacentTaskSelectionFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface AdjacentTaskSelectionFragmentComponent {
  void inject(AdjacentTaskSelectionFragment adjacentTaskSelectionFragment);
}
