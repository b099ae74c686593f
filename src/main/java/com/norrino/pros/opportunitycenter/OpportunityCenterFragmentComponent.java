/*
 * Declares injectFragment, which OpportunityCenterFragmentBase calls once on attach after casting
 * z() to this interface and the fragment to OpportunityCenterFragment.
 */
package com.norrino.pros.opportunitycenter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = OpportunityCenterFragment.class)
@e(c.class)
@dagger.hilt.internal.e
public interface OpportunityCenterFragmentComponent {
  void injectFragment(OpportunityCenterFragment opportunityCenterFragment);
}
