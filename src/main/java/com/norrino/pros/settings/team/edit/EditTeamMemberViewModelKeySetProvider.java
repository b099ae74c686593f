/*
 * Supplies the KeySet flag for EditTeamMemberViewModel as a Dagger factory. get delegates to
 * isEnabled, which returns the result of the key module's provide method. That result is true, so
 * get always returns Boolean.TRUE after boxing.
 */
package com.norrino.pros.settings.team.edit;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EditTeamMemberViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static EditTeamMemberViewModelKeySetProvider create() {
    // Returns one shared instance, created when the holder class is first loaded; JVM class
    // initialization makes this thread-safe without locks.
    return EditTeamMemberViewModelKeySetProviderHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return EditTeamMemberViewModelHiltModules.EditTeamMemberViewModelKeyModule.provide();
  }

  @Instrumented
  public static final class EditTeamMemberViewModelKeySetProviderHolder {
    static final EditTeamMemberViewModelKeySetProvider INSTANCE = new EditTeamMemberViewModelKeySetProvider();

    private EditTeamMemberViewModelKeySetProviderHolder() {
    }
  }
}
