/*
 * Supplies the key-set flag for InboxViewModel as a Factory<Boolean> by delegating to the enabled
 * module's provider method, which returns true. create() hands out one shared instance, since the
 * factory holds no state.
 */
package com.norrino.pros.messaging.v2.inbox.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class InboxViewModelKeySetProvider implements Factory<Boolean> {
  public static InboxViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return InboxViewModelHiltModule.InboxViewModelEnabledModule.provideInboxViewModelEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded, which the JVM does lazily and
     * thread-safely.
     */
    static final InboxViewModelKeySetProvider INSTANCE = new InboxViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
