/*
 * Dagger factory for the Boolean key-set entry of ConnectedNumbersBottomSheetViewModel.
 * getInstance returns one shared instance. get() and keySetValue both forward to the activity
 * module's provideViewModelEnabled, which returns true.
 */
package com.norrino.pros.connectednumbers.add;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConnectedNumbersKeySetProvider implements Factory<Boolean> {
  /**
   * The holder class defers creating the shared instance until first use; JVM class initialization
   * makes that creation thread-safe.
   */
  public static ConnectedNumbersKeySetProvider getInstance() {
    return KeySetProviderHolder.INSTANCE;
  }

  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return keySetValue();
  }

  public static boolean keySetValue() {
    return ConnectedNumbersBottomSheetModule.ConnectedNumbersActivityModule.provideViewModelEnabled();
  }

  @Instrumented
  public static final class KeySetProviderHolder {
    static final ConnectedNumbersKeySetProvider INSTANCE = new ConnectedNumbersKeySetProvider();

    private KeySetProviderHolder() {
    }
  }
}
