/*
 * Declares the entry point that lets the fragment component inject members into
 * ResetPasswordFragment.
 */
package com.norrino.pros.resetpassword;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = ResetPasswordFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ResetPasswordFragmentInjector {
  /**
   * HiltFragment.inject() casts its generated component to this interface and calls this only once
   * per fragment.
   */
  void injectFragment(ResetPasswordFragment fragment);
}
