/*
 * Dependency entry point installed in FragmentComponent; the base fragment casts its component to
 * this interface and calls injectFragment to fill in the fragment's dependencies.
 */
package com.norrino.pros.migration.chooseemail;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ChooseEmailMigrationFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@Instrumented
public interface ChooseEmailMigrationFragmentInjector {
  void injectFragment(ChooseEmailMigrationFragment fragment);
}
