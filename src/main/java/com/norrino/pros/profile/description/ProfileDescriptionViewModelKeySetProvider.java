/*
 * Supplies the key set flag for ProfileDescriptionViewModel as a Factory<Boolean> by delegating to
 * the key module's isEnabled, so the value is defined in one place.
 */
package com.norrino.pros.profile.description;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class ProfileDescriptionViewModelKeySetProvider implements Factory<Boolean> {
  public static ProfileDescriptionViewModelKeySetProvider create() {
    // Every call returns the same stateless instance.
    return ProfileDescriptionViewModelKeySetProvider.SingletonHolder2.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return ProfileDescriptionViewModelHiltModules.ProfileDescriptionViewModelKeyModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  @Instrumented
  public static final class SingletonHolder2 {
    /**
     * The JVM creates this once, when SingletonHolder2 is first used on the first create call.
     */
    static final ProfileDescriptionViewModelKeySetProvider INSTANCE = new ProfileDescriptionViewModelKeySetProvider();

    private SingletonHolder2() {
    }
  }
}
