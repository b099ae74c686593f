/*
 * Entry point installed in the fragment component that declares one method for injecting the
 * fields of a LeadsAutomationsFragment. Callers reach it by casting the fragment's component to
 * this interface.
 */
package com.norrino.pros.messaging.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = LeadsAutomationsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LeadsAutomationsFragmentInjector {
  void injectLeadsAutomationsFragment(LeadsAutomationsFragment fragment);
}
