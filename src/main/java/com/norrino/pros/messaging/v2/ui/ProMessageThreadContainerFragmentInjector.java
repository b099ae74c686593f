/*
 * Entry point in the fragment component whose inject method fills the injectable members of a
 * ProMessageThreadContainerFragment. HiltInjectedFragment casts its component to this type and
 * calls it once, on attach.
 */
package com.norrino.pros.messaging.v2.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
        topLevelClass = ProMessageThreadContainerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ProMessageThreadContainerFragmentInjector {
  void inject(ProMessageThreadContainerFragment proMessageThreadContainerFragment);
}
