/*
 * Entry point on the fragment component for injecting a ServiceLocationsFragment;
 * Hilt_BaseHiltFragment.inject casts its component to this type and passes itself to
 * injectFragment.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
		topLevelClass = ServiceLocationsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ServiceLocationsFragmentInjector {
	void injectFragment(ServiceLocationsFragment fragment);
}
