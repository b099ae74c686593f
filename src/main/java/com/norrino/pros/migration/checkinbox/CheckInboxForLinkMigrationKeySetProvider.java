/*
 * Provides the key-set flag for CheckInboxForLinkMigrationViewModel through one shared stateless
 * instance, delegating to the Hilt module's provideEnabled.
 */
package com.norrino.pros.migration.checkinbox;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CheckInboxForLinkMigrationKeySetProvider implements Factory<Boolean> {
  /**
   * The instance lives in SingletonHolder, so it is created when that holder class is first
   * loaded.
   */
  public static CheckInboxForLinkMigrationKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckInboxForLinkMigrationViewModelHiltModule.ViewModelKeyModule.provideEnabled();
  }

  /**
   * Always returns Boolean.TRUE, because provideEnabled returns true.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  @Instrumented
  public static final class SingletonHolder {
    static final CheckInboxForLinkMigrationKeySetProvider INSTANCE = new CheckInboxForLinkMigrationKeySetProvider();

    private SingletonHolder() {
    }
  }
}
