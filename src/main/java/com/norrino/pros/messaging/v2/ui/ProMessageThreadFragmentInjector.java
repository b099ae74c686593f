/*
 * Fragment-component entry point that injects a ProMessageThreadFragment.
 * HiltInjectedMessageThreadFragment casts its component to this interface and calls inject once,
 * on attach.
 */
package com.norrino.pros.messaging.v2.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
        topLevelClass = ProMessageThreadFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ProMessageThreadFragmentInjector {
  void inject(ProMessageThreadFragment proMessageThreadFragment);
}
