/*
 * Supplies the Boolean for the ViewModel key-set entry. It is a singleton created through the
 * holder idiom, and get boxes isEnabled, which returns provideEnabled's constant true.
 */
package com.norrino.pros.migration.chooseemail;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
@Instrumented
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, which means the first create call, with no
     * locking needed.
     */
    static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ChooseEmailMigrationViewModelModule.ViewModelEnabledModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    // Always returns Boolean.TRUE, because provideEnabled returns a constant true.
    return isEnabled();
  }
}
