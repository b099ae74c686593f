/*
 * Dagger factory for the Boolean key-set entry of AdjacentTaskSelectionViewModel; get and
 * provideEnabled both delegate to the key module, which always returns true.
 */
package com.norrino.pros.creditreport.adjacenttaskselection;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class AdjacentTaskSelectionKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * Returns the single instance held by the nested holder, which the class loader creates on first
   * access without any explicit locking.
   */
  public static AdjacentTaskSelectionKeySetProvider create() {
    return AdjacentTaskSelectionKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return AdjacentTaskSelectionViewModelModule.AdjacentTaskSelectionKeyModule.provideAdjacentTaskSelectionKey();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final AdjacentTaskSelectionKeySetProvider INSTANCE = new AdjacentTaskSelectionKeySetProvider();

    private InstanceHolder() {
    }
  }
}
