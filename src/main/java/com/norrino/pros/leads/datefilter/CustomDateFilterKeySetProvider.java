/*
 * Supplies the constant true from CustomDateFilterKeySetModule.provideEnabled as a Dagger Factory,
 * through one shared instance.
 */
package com.norrino.pros.leads.datefilter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@Instrumented
public final class CustomDateFilterKeySetProvider implements Factory<Boolean> {
  @Instrumented
  public static final class CustomDateFilterInstanceHolder {
    /**
     * Created when the holder class is first loaded, so getInstance always returns this one
     * object.
     */
    static final CustomDateFilterKeySetProvider INSTANCE = new CustomDateFilterKeySetProvider();

    private CustomDateFilterInstanceHolder() {
    }
  }

  @Override
  public Boolean get() {
    // Boxes isEnabled, so every call gives Boolean.TRUE.
    return isEnabled();
  }

  public static CustomDateFilterKeySetProvider getInstance() {
    return CustomDateFilterInstanceHolder.INSTANCE;
  }

  /**
   * Reads provideEnabled directly; no other state is involved.
   */
  public static boolean isEnabled() {
    return CustomDateFilterViewModelModule.CustomDateFilterKeySetModule.provideEnabled();
  }
}
