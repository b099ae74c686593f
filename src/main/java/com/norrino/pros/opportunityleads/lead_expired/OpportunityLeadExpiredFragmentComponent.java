/*
 * Entry point installed in the fragment component; the base fragment class casts its generated
 * component to this interface and calls its single method to inject an
 * OpportunityLeadExpiredFragment.
 */
package com.norrino.pros.opportunityleads.lead_expired;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = OpportunityLeadExpiredFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OpportunityLeadExpiredFragmentComponent {
  void injectOpportunityLeadExpiredFragment(OpportunityLeadExpiredFragment opportunityLeadExpiredFragment);
}
