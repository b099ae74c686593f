/*
 * Entry point installed in Hilt's FragmentComponent. Its inject method lets BaseHiltFragment fill
 * the injected members of a SettingsFragment.
 */
package com.norrino.pros.settings.mainpage;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = SettingsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SettingsFragmentComponent {
  void inject(SettingsFragment fragment);
}
