/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * SwitchBusinessFragment gets its members injected.
 */
package com.norrino.pros.ui.switchbusiness.view;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = SwitchBusinessFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SwitchBusinessFragmentInjector {
  /**
   * Returns nothing: the implementing component works by setting the injected members on the
   * fragment passed in.
   */
  void injectFragment(SwitchBusinessFragment switchBusinessFragment);
}
