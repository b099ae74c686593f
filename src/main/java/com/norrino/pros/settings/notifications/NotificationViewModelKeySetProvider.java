/*
 * Provides the Boolean for NotificationViewModel's key-set entry through a lazily created
 * singleton factory; get calls the key module's provide and therefore always returns true.
 */
package com.norrino.pros.settings.notifications;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class NotificationViewModelKeySetProvider implements Factory<Boolean> {
  @Instrumented
  public static final class SingletonHolder {
    /**
     * Created once, when the first getInstance call initializes SingletonHolder.
     */
    static final NotificationViewModelKeySetProvider INSTANCE = new NotificationViewModelKeySetProvider();

    private SingletonHolder() {
    }
  }

  public static NotificationViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean isViewModelKeyEnabled() {
    return NotificationViewModelHiltModules.NotificationViewModelKeyModule.provide();
  }

  @Override
  public Boolean get() {
    return isViewModelKeyEnabled();
  }
}
