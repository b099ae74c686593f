/*
 * Entry point installed in the fragment component. HiltLeadsFragment.inject casts the generated
 * component to this interface and calls injectLeadsFragment to fill the fragment's injected
 * fields.
 */
package com.norrino.pros.leads.pipeline;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = LeadsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LeadsFragmentComponent {
  void injectLeadsFragment(LeadsFragment leadsFragment);
}
