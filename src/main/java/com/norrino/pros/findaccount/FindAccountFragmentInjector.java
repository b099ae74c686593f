/*
 * Entry point installed in FragmentComponent. Its inject method fills FindAccountFragment's
 * injected members, and BaseFindAccountFragment casts its generated component to this type to call
 * it.
 */
package com.norrino.pros.findaccount;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FindAccountFragment.class
)
@InstallIn(FragmentComponent.class)
@Instrumented
@GeneratedEntryPoint
public interface FindAccountFragmentInjector {
  void inject(FindAccountFragment fragment);
}
