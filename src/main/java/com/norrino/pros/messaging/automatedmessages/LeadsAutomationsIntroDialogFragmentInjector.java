/*
 * Entry point in the fragment component with one method that injects a
 * LeadsAutomationsIntroDialogFragment. Its members injector fills in the logger and the data store
 * fields.
 */
package com.norrino.pros.messaging.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = LeadsAutomationsIntroDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LeadsAutomationsIntroDialogFragmentInjector {
  void injectLeadsAutomationsIntroDialogFragment(LeadsAutomationsIntroDialogFragment fragment);
}
