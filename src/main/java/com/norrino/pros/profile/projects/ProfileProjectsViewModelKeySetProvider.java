/*
 * Dagger Factory<Boolean> that yields the key-set entry for class c by delegating to
 * ViewModelKeyModule.provideEnabled. It holds no state, so create returns one shared instance held
 * in a nested holder class.
 */
package com.norrino.pros.profile.projects;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ProfileProjectsViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed through Boolean.valueOf, giving the cached Boolean.TRUE.
    return isEnabled();
  }

  public static ProfileProjectsViewModelKeySetProvider create() {
    // INSTANCE is created when SingletonHolder2 is first initialized, and JVM class initialization
    // runs only once.
    return ProfileProjectsViewModelKeySetProvider.SingletonHolder2.INSTANCE;
  }

  public static boolean isEnabled() {
    return ProfileProjectsViewModelHiltModule.ViewModelKeyModule.provideEnabled();
  }

  @Instrumented
  public static final class SingletonHolder2 {
    static final ProfileProjectsViewModelKeySetProvider INSTANCE = new ProfileProjectsViewModelKeySetProvider();

    private SingletonHolder2() {
    }
  }
}
