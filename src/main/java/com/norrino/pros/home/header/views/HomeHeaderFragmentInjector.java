/*
 * Entry point on the fragment component through which HiltHomeHeaderFragmentBase injects a
 * HomeHeaderFragment once it is attached.
 */
package com.norrino.pros.home.header.views;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomeHeaderFragment.class)
public interface HomeHeaderFragmentInjector
{

    /**
     * Fills the header fragment's injected members.
     */
    void injectHomeHeaderFragment(HomeHeaderFragment fragment);
}
