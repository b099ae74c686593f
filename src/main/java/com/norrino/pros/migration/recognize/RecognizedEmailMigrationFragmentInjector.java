/*
 * Entry point installed in the fragment component: Hilt_RecognizedEmailMigrationFragment.inject
 * casts the component to this type and calls injectFragment to fill in the fragment's injected
 * members.
 */
package com.norrino.pros.migration.recognize;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = RecognizedEmailMigrationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecognizedEmailMigrationFragmentInjector {
  void injectFragment(RecognizedEmailMigrationFragment fragment);
}
