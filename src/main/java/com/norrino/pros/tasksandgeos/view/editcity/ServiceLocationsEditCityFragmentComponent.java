/*
 * Entry point installed in FragmentComponent. The base fragment reaches it by casting
 * generatedComponent, and injectFragment fills in the edit-city fragment's injected members once,
 * from injectIfNeeded.
 */
package com.norrino.pros.tasksandgeos.view.editcity;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServiceLocationsEditCityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Instrumented
public interface ServiceLocationsEditCityFragmentComponent {
  void injectFragment(ServiceLocationsEditCityFragment fragment);
}
