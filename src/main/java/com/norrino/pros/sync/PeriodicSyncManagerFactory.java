/*
 * Supplies PeriodicSyncManager instances to Dagger: each get() builds a new manager through
 * provideInstance, which needs no dependencies, while create() hands out one shared factory
 * object.
 */
package com.norrino.pros.sync;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PeriodicSyncManagerFactory implements Factory<PeriodicSyncManager> {
  @Override
  public PeriodicSyncManager get() {
    return provideInstance();
  }

  public static PeriodicSyncManagerFactory create() {
    // InstanceHolder is initialized once, on its first use, so every call returns the same factory
    // without any locking here.
    return InstanceHolder.INSTANCE;
  }

  public static PeriodicSyncManager provideInstance() {
    return new PeriodicSyncManager();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final PeriodicSyncManagerFactory INSTANCE = new PeriodicSyncManagerFactory();

    private InstanceHolder() {
    }
  }
}
