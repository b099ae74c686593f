/*
 * Declares the entry point, installed in Hilt's fragment component, that injects
 * LeadMessageDetailFragment; LeadMessageDetailInjectableFragment casts its component to this type
 * and calls inject at most once per instance.
 */
package com.norrino.pros.leaddetails.views.leadmessage;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LeadMessageDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@Instrumented
public interface LeadMessageDetailFragmentComponent {
  void inject(LeadMessageDetailFragment leadMessageDetailFragment);
}
