/*
 * Declares the injection entry point for the new-opportunities fragment. The fragment-scoped
 * component implements it, and InjectableNewOpportunitiesFragment.inject casts its component to
 * this type and calls injectFragment once.
 */
package com.norrino.pros.home.newopportunities;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = HomeNewOpportunitiesFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface HomeNewOpportunitiesFragmentComponent {
    void injectFragment(HomeNewOpportunitiesFragment fragment);
}
