/*
 * Supplies the Boolean value that marks ProfileBusinessDetailsViewModel in Hilt's view model key
 * set. get() and isEnabled() both defer to the enabled-key module, and create() hands out one
 * shared instance.
 */
package com.norrino.pros.profile.businessdetails;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class BusinessDetailsKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result; because provideEnabled returns true, every call gives
    // Boolean.TRUE.
    return isEnabled();
  }

  public static BusinessDetailsKeySetFactory create() {
    // The factory holds no state, so one instance serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return BusinessDetailsViewModelModule.BusinessDetailsEnabledKeyModule.provideEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which class loading does only once.
     */
    static final BusinessDetailsKeySetFactory INSTANCE = new BusinessDetailsKeySetFactory();

    private InstanceHolder() {
    }
  }
}
