/*
 * Supplies the key set flag for ProfileHealthAndSafetyViewModel as a Factory<Boolean>, reading it
 * from the key module's isEnabled so the flag is defined once.
 */
package com.norrino.pros.profile.healthandsafety;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class ProfileHealthAndSafetyViewModelKeySetProvider implements Factory<Boolean> {
  public static ProfileHealthAndSafetyViewModelKeySetProvider create() {
    // Each call returns the one shared instance; the class holds no state.
    return ProfileHealthAndSafetyViewModelKeySetProvider.SingletonHolder2.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return ProfileHealthAndSafetyHiltModules.ProfileHealthAndSafetyViewModelKeyModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  @Instrumented
  public static final class SingletonHolder2 {
    /**
     * Initialized by the JVM once, when SingletonHolder2 is first used on the first create call.
     */
    static final ProfileHealthAndSafetyViewModelKeySetProvider INSTANCE = new ProfileHealthAndSafetyViewModelKeySetProvider();

    private SingletonHolder2() {
    }
  }
}
