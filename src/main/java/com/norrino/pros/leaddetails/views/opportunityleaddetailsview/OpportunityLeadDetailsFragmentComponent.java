/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which
 * OpportunityLeadDetailsFragmentBase.inject fills an OpportunityLeadDetailsFragment.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OpportunityLeadDetailsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@Instrumented
public interface OpportunityLeadDetailsFragmentComponent {
  /**
   * Called once per fragment from inject, after the injected flag is set.
   */
  void injectFragment(OpportunityLeadDetailsFragment fragment);
}
