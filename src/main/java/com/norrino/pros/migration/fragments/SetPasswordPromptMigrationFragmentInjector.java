/*
 * Dependency entry point installed in FragmentComponent; SetPasswordPromptMigrationBaseFragment
 * casts its component to this interface and calls injectFragment to inject the fragment.
 */
package com.norrino.pros.migration.fragments;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SetPasswordPromptMigrationFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@Instrumented
public interface SetPasswordPromptMigrationFragmentInjector {
  void injectFragment(SetPasswordPromptMigrationFragment fragment);
}
