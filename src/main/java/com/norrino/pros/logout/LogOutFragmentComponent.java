/*
 * Hilt entry point in the fragment component; LogOutBaseFragment.injectOnce casts its component to
 * this interface and calls injectFragment to fill a LogOutFragment's injected members.
 */
package com.norrino.pros.logout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = LogOutFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LogOutFragmentComponent {
    void injectFragment(LogOutFragment logOutFragment);
}
