/*
 * Factory for the SelfServiceViewModel key-set flag. get and provideValue both defer to
 * SelfServiceModule's enabled module, so the result is true on every call.
 */
package com.norrino.pros.tasksandgeos.view.selfservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SelfServiceKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static SelfServiceKeySetProvider create() {
    return SelfServiceKeySetProviderHolder.INSTANCE;
  }

  public static boolean provideValue() {
    return SelfServiceModule.SelfServiceViewModelEnabledModule.provideEnabled();
  }

  /**
   * Holder idiom: INSTANCE is created when this class is first loaded through create, so no
   * locking is needed.
   */
  public static final class SelfServiceKeySetProviderHolder {
    static final SelfServiceKeySetProvider INSTANCE = new SelfServiceKeySetProvider();

    private SelfServiceKeySetProviderHolder() {
    }
  }
}
