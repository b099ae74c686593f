/*
 * Supplies the key-set entry for ProMessageThreadContainerViewModel as a shared stateless factory
 * whose value comes from the Hilt module's provideEnabled.
 */
package com.norrino.pros.messaging.v2.ui.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ProMessageThreadViewModelKeySetProvider implements Factory<Boolean> {
  /**
   * Returns the one instance held by SingletonHolder, which is created when that holder class
   * first loads.
   */
  public static ProMessageThreadViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProMessageThreadContainerViewModelHiltModule.ViewModelKeyModule.provideEnabled();
  }

  /**
   * Boxes the boolean from provide, which is always true.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  @Instrumented
  public static final class SingletonHolder {
    static final ProMessageThreadViewModelKeySetProvider INSTANCE = new ProMessageThreadViewModelKeySetProvider();

    private SingletonHolder() {
    }
  }
}
