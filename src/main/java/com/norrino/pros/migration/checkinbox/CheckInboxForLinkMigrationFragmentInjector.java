/*
 * Hilt entry point in the fragment component; the base fragment's inject casts the generated
 * component to this interface and passes the concrete fragment to it.
 */
package com.norrino.pros.migration.checkinbox;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = CheckInboxForLinkMigrationFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CheckInboxForLinkMigrationFragmentInjector {
  void injectCheckInboxForLinkMigrationFragment(CheckInboxForLinkMigrationFragment fragment);
}
