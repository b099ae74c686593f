/*
 * Entry point that the fragment component exposes; the Hilt base fragment casts its generated
 * component to this type to inject the lead-accept fragment.
 */
package com.norrino.pros.opportunityleads.lead_accepted;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point of the fragment component that injects {@link OpportunityLeadAcceptFragment}.
 */
@OriginatingElement(topLevelClass = OpportunityLeadAcceptFragment.class)
@InstallIn(FragmentComponent.class)
@Instrumented
@GeneratedEntryPoint
public interface LeadAcceptFragmentInjector {
    /**
     * Called from injectIfNeeded at most once per fragment instance.
     */
    void injectFragment(OpportunityLeadAcceptFragment rootFragment);

}
