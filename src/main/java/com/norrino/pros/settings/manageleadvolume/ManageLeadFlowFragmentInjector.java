/*
 * Declares the one injection method of the fragment component entry point.
 * ManageLeadFlowBaseFragment casts its component to this type and calls the method once to fill
 * the fragment's fields.
 */
package com.norrino.pros.settings.manageleadvolume;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = ManageLeadFlowFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ManageLeadFlowFragmentInjector {
  void injectManageLeadFlowFragment(ManageLeadFlowFragment fragment);
}
