/*
 * Declares the hook that HiltAllLocationsFragment.injectMembers reaches by casting the fragment's
 * component to this interface; installing it in FragmentComponent is what makes that cast valid.
 */
package com.norrino.pros.tasksandgeos.view.alllocations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects AllLocationsFragment.
 */
@Instrumented
@OriginatingElement(
    topLevelClass = AllLocationsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AllLocationsFragmentComponent {
  void inject(AllLocationsFragment fragment);
}
