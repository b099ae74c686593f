/*
 * Supplies the Boolean that marks ProfileBusinessHoursOverviewViewModel in Hilt's view model key
 * set. get() and isEnabled() both call the enabled-key module's provideEnabled, and create()
 * returns one shared instance.
 */
package com.norrino.pros.profile.businesshours;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class BusinessHoursKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive; since provideEnabled returns true, every call gives Boolean.TRUE.
    return isEnabled();
  }

  public static BusinessHoursKeySetFactory create() {
    // There is no state in the factory, so a single instance is enough for all callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return BusinessHoursOverviewViewModelModule.BusinessHoursEnabledKeyModule.provideEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is used; class loading guarantees that happens once.
     */
    static final BusinessHoursKeySetFactory INSTANCE = new BusinessHoursKeySetFactory();

    private InstanceHolder() {
    }
  }
}
