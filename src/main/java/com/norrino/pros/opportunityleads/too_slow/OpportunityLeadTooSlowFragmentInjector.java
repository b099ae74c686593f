/*
 * Entry point in the fragment component. The base fragment casts its component to this interface
 * and calls inject, which fills the fragment's injected members.
 */
package com.norrino.pros.opportunityleads.too_slow;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point used to inject {@link OpportunityLeadTooSlowFragment}.
 */
@Instrumented
@OriginatingElement(topLevelClass = OpportunityLeadTooSlowFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OpportunityLeadTooSlowFragmentInjector {
  void inject(OpportunityLeadTooSlowFragment fragment);
}
