/*
 * Entry point in the fragment component that fills the injected fields of
 * IcSdsAlreadyAcceptedFragment. HiltIcSdsAlreadyAcceptedFragment.inject casts its component to
 * this interface and calls it once.
 */
package com.norrino.pros.opportunityleads.accepted;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = IcSdsAlreadyAcceptedFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface IcSdsAlreadyAcceptedFragmentInjector {
    void injectIcSdsAlreadyAcceptedFragment(IcSdsAlreadyAcceptedFragment icSdsAlreadyAcceptedFragment);
}
