/*
 * Hilt entry point installed in FragmentComponent, whose injectFragment() member-injects an
 * OppLeadFragment; OppLeadBaseFragment.inject() calls it once per fragment.
 */
package com.norrino.pros.opportunityleads.redesign;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = OppLeadFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OppLeadFragmentComponent {
  void injectFragment(OppLeadFragment OppLeadFragment);
}
