/*
 * Supplies the KeySet flag for AddTeamMemberViewModel as a Dagger factory. get delegates to
 * isEnabled, which returns the result of the key module's provide method. That result is true, so
 * get always returns Boolean.TRUE after boxing.
 */
package com.norrino.pros.settings.team.addmember;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddTeamMemberViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static AddTeamMemberViewModelKeySetProvider create() {
    // Returns one shared instance, created when the holder class is first loaded; JVM class
    // initialization makes this thread-safe without locks.
    return AddTeamMemberViewModelKeySetProviderHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return AddTeamMemberViewModelHiltModules.AddTeamMemberViewModelKeyModule.provide();
  }

  @Instrumented
  public static final class AddTeamMemberViewModelKeySetProviderHolder {
    static final AddTeamMemberViewModelKeySetProvider INSTANCE = new AddTeamMemberViewModelKeySetProvider();

    private AddTeamMemberViewModelKeySetProviderHolder() {
    }
  }
}
