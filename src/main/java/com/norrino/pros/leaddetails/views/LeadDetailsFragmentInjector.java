/*
 * Entry point on the fragment component for field injection of LeadDetailsFragment;
 * HiltLeadDetailsFragment casts its component to this type and calls inject once when attached.
 */
package com.norrino.pros.leaddetails.views;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects the members of {@link LeadDetailsFragment}.
 */
@Instrumented
@OriginatingElement(topLevelClass = LeadDetailsFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LeadDetailsFragmentInjector {
    void inject(LeadDetailsFragment leadDetailsFragment);
}
