/*
 * Entry point in the fragment component; NewMembershipTipsFragmentBase casts its component to this
 * type and calls injectFragment to fill the tips fragment's injected members.
 */
package com.norrino.pros.findaccount.tips;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = NewMembershipTipsFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface NewMembershipTipsFragmentInjector {
    void injectFragment(NewMembershipTipsFragment fragment);
}
