/*
 * Declares the single injection entry point. BaseCloseLeadFragment.inject casts z() to this
 * interface and calls it with the CloseLeadFragment.
 */
package com.norrino.pros.leaddetails.close;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.codegen.a_2;
import dagger.hilt.e;

@Instrumented
@a_2(topLevelClass = CloseLeadFragment.class)
@e(c.class)
@dagger.hilt.internal.e
public interface CloseLeadFragmentInjector {
  void injectCloseLeadFragment(CloseLeadFragment closeLeadFragment);
}
