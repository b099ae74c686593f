/*
 * Exposes the banner view model's key-set entry as a Boolean factory. get() and getValue() both
 * return the value of the key module's provideKey.
 */
package com.norrino.pros.banners;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BannerViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return getValue();
  }

  public static BannerViewModelKeySetProvider getInstance() {
    // The holder class is loaded only on first access, so the shared instance is created lazily
    // without a lock.
    return InstanceHolder.INSTANCE;
  }

  public static boolean getValue() {
    // The value is delegated to the module, so the provided key value is defined in only one
    // place.
    return BannerViewModelModule.ViewModelKeyModule.provideKey();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final BannerViewModelKeySetProvider INSTANCE = new BannerViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
