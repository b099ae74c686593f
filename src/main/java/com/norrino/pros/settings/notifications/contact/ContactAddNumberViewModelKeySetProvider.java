/*
 * Supplies the Boolean stored under ContactAddNumberViewModel's key in the key-set map. get()
 * boxes the value from provideKeySetValue(), which delegates to the module's provideViewModelKey()
 * and so is always true. One shared instance of this stateless factory is exposed through a holder
 * class.
 */
package com.norrino.pros.settings.notifications.contact;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@Instrumented
public final class ContactAddNumberViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * The holder class loads only on the first call, which gives a single lazily created instance
   * without any locking.
   */
  public static ContactAddNumberViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue(
      ) {
    return ContactAddNumberViewModelModule.ViewModelKeyModule.provideViewModelKey();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final ContactAddNumberViewModelKeySetProvider INSTANCE = new ContactAddNumberViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
